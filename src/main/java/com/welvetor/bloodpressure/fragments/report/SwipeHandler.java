/*
 * Handles right swipes on list rows: a finished swipe passes the row's adapter position to a
 * listener, and while the row is dragged a white background is drawn behind it, with a delete icon
 * once the row has moved past a quarter of the list's width. Reordering is disabled, and fixed
 * distance and speed thresholds replace the defaults for deciding when a swipe counts.
 */
package com.welvetor.bloodpressure.fragments.report;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetor.bloodpressure.R;
import com.welvetor.bloodpressure.Utils;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

public class SwipeHandler extends ItemTouchHelper.SimpleCallback {
    Utils.FragmentResultListener mListener;
    Context mContext;
    public SwipeHandler(Context c, Utils.FragmentResultListener listener) {
        // Passing 0 drag directions means rows can never be moved, so only a swipe to the right is
        // recognised.
        super(0, ItemTouchHelper.RIGHT);
        mListener = listener;
        mContext = c;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses any reorder; with no drag directions enabled it is only a
        // formality.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the position is reported; the row is not removed here, so the listener has to
        // update the adapter or the swiped row stays off to the side.
        mListener.onResult(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The delete icon only appears once the row has been dragged past a quarter of the width
        if (dX > recyclerView.getWidth() / 4) {
            // Example: in a 1080-pixel-wide list the width is divided as an integer to 270, so the
            // icon appears once dX is above 270.
            new RecyclerViewSwipeDecorator.Builder(mContext.getApplicationContext(), c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addBackgroundColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.white))
                    .addActionIcon(R.drawable.ic_delete)
                    .create()
                    .decorate();
        } else {
            new RecyclerViewSwipeDecorator.Builder(mContext.getApplicationContext(), c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addBackgroundColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.white))
                    .create()
                    .decorate();
        }
        // Called after decorating so the row itself is moved by dX on top of the background just
        // drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A row must travel more than 30% of its width to count as swiped when released.
        return 0.3f;
    }
    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Caps the fling speed that will be measured for pointer movement.
        return 0.2f;
    }
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Escape velocity is in pixels per second, so almost any fling completes the swipe even
        // below the distance threshold.
        return 0.3f;
    }
}
