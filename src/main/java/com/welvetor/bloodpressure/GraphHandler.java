/*
 * Turns a list of blood pressure readings into HTML and hands it to a GraphListener before the
 * constructor returns. The three-argument constructor makes Google Charts column charts from the
 * first one or three readings. The longer constructor makes either a Google Charts line chart over
 * all readings, or a full ApexCharts and Tailwind page with a heading, a date range, and either a
 * table with a line chart or min, max and average cards. Reading dates are parsed as epoch
 * milliseconds and formatted by Utils.formatDate, and the line chart's background follows the
 * DARK_MODE flag held by SharedPreferencesController.
 */
package com.welvetor.bloodpressure;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvetor.bloodpressure.data.Pressure;
import com.welvetor.bloodpressure.pickers.HandPicker;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Each instance does all its work in a constructor: it stores the result in mGraph and pushes it
 * to the listener, so one object is built per chart.
 */
public class GraphHandler {
    /**
     * Selects the layout. The three-argument constructor handles only the two BAR values, and the
     * longer one handles LINEAR, REPORT and STATISTICS. A value that a constructor does not handle
     * leaves mGraph empty, so the listener receives an empty string.
     */
    public enum GraphType{
        GRAPH_TYPE_LINEAR,
        GRAPH_TYPE_BAR_3,
        GRAPH_TYPE_BAR_1,
        GRAPH_TYPE_REPORT,
        GRAPH_TYPE_STATISTICS
    }

    /**
     * Receives the generated markup. Each constructor calls it exactly once, synchronously, on the
     * thread that builds the object.
     */
    public interface GraphListener{
        /**
         * html is a complete document only for REPORT and STATISTICS; the bar and linear types
         * deliver a fragment without an opening html or head tag.
         */
        void OnDone(String html);
    }

    /**
     * File name built by the longer constructor from the label, hand and date range; it stays
     * empty when the three-argument constructor is used.
     */
    String mName = "";
    /**
     * Starts as an empty string, so an unhandled GraphType yields "" rather than null from getHtml
     * and OnDone.
     */
    String mGraph = "";

    /**
     * list must be non-null and hold at least one reading for GRAPH_TYPE_BAR_1 and at least three
     * for GRAPH_TYPE_BAR_3; otherwise list.get throws IndexOutOfBoundsException before the
     * listener is called. g must be non-null because OnDone is called unconditionally at the end.
     */
    public GraphHandler(GraphListener g, GraphType flag, ArrayList<Pressure> list){
        // Arrow-form cases do not fall through, so at most one template is assigned. Other enum
        // values match no case and leave mGraph as "".
        switch (flag){
            // Three column charts sit side by side, one for each reading at indexes 0, 1 and 2,
            // and each draw function is registered as its own load callback. Every chart shows
            // SYS, DIAS and HB bars, but only one bar per chart gets its own color while the other
            // two share #e5e4e2: SYS in the first chart, DIAS in the second and HB in the third.
            // The DataView adds a stringified copy of column 1 as an annotation, so a sys of 120
            // is labelled "120" above its bar. The flex rules give each of the three ids one third
            // of the row.
            case GRAPH_TYPE_BAR_3 -> this.mGraph = "<script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n" +
                    "  <script type=\"text/javascript\">\n" +
                    "    google.charts.load(\"current\", {packages:['corechart']});\n" +
                    "    google.charts.setOnLoadCallback(drawChart);\n" +
                    "    google.charts.setOnLoadCallback(drawChart2);\n" +
                    "    google.charts.setOnLoadCallback(drawChart3);\n" +
                    "    function drawChart() {\n" +
                    "\tvar data = google.visualization.arrayToDataTable([\n" +
                    "         ['Measurment', 'Value', { role: 'style' }],\n" +
                    "         ['SYS',  " + list.get(0).sys + ", 'color: #e2431e'],            // RGB value\n" +
                    "         ['DIAS', " + list.get(0).dias + ", 'color: #e5e4e2'],            // English color name\n" +
                    "         ['HB',   " + list.get(0).hb + ",'color: #e5e4e2'],\n" +
                    "\n" +
                    "      ]);\n" +
                    "\n" +
                    "      var view = new google.visualization.DataView(data);\n" +
                    "      view.setColumns([0, 1,\n" +
                    "                       { calc: \"stringify\",\n" +
                    "                         sourceColumn: 1,\n" +
                    "                         type: \"string\",\n" +
                    "                         role: \"annotation\" },\n" +
                    "                       2]);\n" +
                    "\n" +
                    "      var options = {\n" +
                    "        title: \"\",\n" +
                    "        bar: {groupWidth: \"95%\"},\n" +
                    "        legend: { position: \"none\" },\n" +
                    "        chartArea:{\n" +
                    "                  left:5,\n" +
                    "                  right:5,\n" +
                    "                  top: 20,\n" +
                    "                                        },\n" +
                    "      };\n" +
                    "      var chart = new google.visualization.ColumnChart(document.getElementById(\"columnchart_values\"));\n" +
                    "      chart.draw(view, options);\n" +
                    "      \n" +
                    "\n" +
                    "  }\n" +
                    "  \n" +
                    "      function drawChart2() {\n" +
                    "\tvar data = google.visualization.arrayToDataTable([\n" +
                    "         ['Measurment', 'Value', { role: 'style' }],\n" +
                    "         ['SYS', " + list.get(1).sys + ", 'color: #e5e4e2'],            // RGB value\n" +
                    "         ['DIAS', " + list.get(1).dias + ", 'color: #1835db'],            // English color name\n" +
                    "         ['HB', " + list.get(1).hb + ", 'color: #e5e4e2'],\n" +
                    "\n" +
                    "      ]);\n" +
                    "\n" +
                    "      var view = new google.visualization.DataView(data);\n" +
                    "      view.setColumns([0, 1,\n" +
                    "                       { calc: \"stringify\",\n" +
                    "                         sourceColumn: 1,\n" +
                    "                         type: \"string\",\n" +
                    "                         role: \"annotation\" },\n" +
                    "                       2]);\n" +
                    "\n" +
                    "      var options = {\n" +
                    "        title: \"\",\n" +
                    "        bar: {groupWidth: \"95%\"},\n" +
                    "        legend: { position: \"none\" },\n" +
                    "        chartArea:{\n" +
                    "                  left:5,\n" +
                    "                  right:5,\n" +
                    "                  top: 20,\n" +
                    "                                        },\n" +
                    "      };\n" +
                    "      var chart = new google.visualization.ColumnChart(document.getElementById(\"columnchart_values2\"));\n" +
                    "      chart.draw(view, options);\n" +
                    "      \n" +
                    "\n" +
                    "  }\n" +
                    "  function drawChart3() {\n" +
                    "\tvar data = google.visualization.arrayToDataTable([\n" +
                    "         ['Measurment', 'Value', { role: 'style' }],\n" +
                    "         ['SYS',  " + list.get(2).sys + ", 'color: #e5e4e2'],            // RGB value\n" +
                    "         ['DIAS', " + list.get(2).dias + ", 'color: #e5e4e2'],            // English color name\n" +
                    "         ['HB',   " + list.get(2).hb + ", 'color: #f1ca3a'],\n" +
                    "\n" +
                    "      ]);\n" +
                    "\n" +
                    "      var view = new google.visualization.DataView(data);\n" +
                    "      view.setColumns([0, 1,\n" +
                    "                       { calc: \"stringify\",\n" +
                    "                         sourceColumn: 1,\n" +
                    "                         type: \"string\",\n" +
                    "                         role: \"annotation\" },\n" +
                    "                       2]);\n" +
                    "\n" +
                    "      var options = {\n" +
                    "        title: \"\",\n" +
                    "        bar: {groupWidth: \"95%\"},\n" +
                    "        legend: { position: \"none\" },\n" +
                    "        chartArea:{\n" +
                    "           left:5,\n" +
                    "           right:5,\n" +
                    "           top: 20,\n" +
                    "        },\n" +
                    "     };\n" +
                    "      var chart = new google.visualization.ColumnChart(document.getElementById(\"columnchart_values3\"));\n" +
                    "      chart.draw(view, options);\n" +
                    "      \n" +
                    "\n" +
                    "  }\n" +
                    "  </script>\n" +
                    "  <style>\n" +
                    "  div {\n" +
                    "  display: flex;\n" +
                    "}\n" +
                    "\n" +
                    "#columnchart_values {\n" +
                    "  flex: 1;\n" +
                    "}\n" +
                    "\n" +
                    "#columnchart_values2 {\n" +
                    "  flex: 1;\n" +
                    "}\n" +
                    "#columnchart_values3 {\n" +
                    "  flex: 1;\n" +
                    "}\n" +
                    "  </style>\n" +
                    "  <div>\n" +
                    "<div id=\"columnchart_values\" style=\"width: 30%; height: 100px;\"></div>\n" +
                    "<div id=\"columnchart_values2\" style=\"width: 30%; height: 100px;\"></div>\n" +
                    "<div id=\"columnchart_values3\" style=\"width: 30%; height: 100px;\"></div>\n" +
                    "</div>";
            // A single full-width column chart for the reading at index 0, with each bar in its
            // own color. These are the same three colors used for the highlighted bars above and
            // for the line chart's series. Field values are concatenated into the JavaScript
            // literal through Java string conversion, so they appear exactly in that form.
            case GRAPH_TYPE_BAR_1 -> this.mGraph = "<script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n" +
                    "  <script type=\"text/javascript\">\n" +
                    "    google.load(\"visualization\", \"1.1\", {\n" +
                    "        packages: [\"corechart\"]\n" +
                    "    });" +
                    "    google.charts.setOnLoadCallback(drawChart);\n" +
                    "    function drawChart() {\n" +
                    "\tvar data = google.visualization.arrayToDataTable([\n" +
                    "         ['Measurment', 'Value', { role: 'style' }],\n" +
                    "         ['SYS',  " + list.get(0).sys + ", 'color: #e2431e'],            // RGB value\n" +
                    "         ['DIAS', " + list.get(0).dias + ", 'color: #1835db'],            // English color name\n" +
                    "         ['HB',   " + list.get(0).hb + ",'color: #f1ca3a'],\n" +
                    "\n" +
                    "      ]);\n" +
                    "\n" +
                    "      var view = new google.visualization.DataView(data);\n" +
                    "      view.setColumns([0, 1,\n" +
                    "                       { calc: \"stringify\",\n" +
                    "                         sourceColumn: 1,\n" +
                    "                         type: \"string\",\n" +
                    "                         role: \"annotation\" },\n" +
                    "                       2]);\n" +
                    "\n" +
                    "      var options = {\n" +
                    "        title: \"\",\n" +
                    "        bar: {groupWidth: \"95%\"},\n" +
                    "        legend: { position: \"none\" },\n" +
                    "        chartArea:{\n" +
                    "                  left:5,\n" +
                    "                  right:5,\n" +
                    "                  top: 20,\n" +
                    "                                        },\n" +
                    "      };\n" +
                    "      var chart = new google.visualization.ColumnChart(document.getElementById(\"columnchart_values\"));\n" +
                    "      chart.draw(view, options);\n" +
                    "      \n" +
                    "\n" +
                    "  }\n" +
                    "  \n" +
                    "  </script>\n" +
                    "  <style>\n" +
                    "  div {\n" +
                    "  display: flex;\n" +
                    "}\n" +
                    "\n" +
                    "#columnchart_values {\n" +
                    "  flex: 1;\n" +
                    "}\n" +
                    "\n" +
                    "  </style>\n" +
                    "  <div>\n" +
                    "<div id=\"columnchart_values\" style=\"width: 100%; height: 100px;\"></div>\n" +
                    "</div>";
        }
        // Called only after mGraph is set, so getHtml returns the same string the listener
        // received. An exception thrown by the listener propagates out of the constructor.
        g.OnDone(this.mGraph);
    }

    /**
     * Returns the markup built by the constructor, or "" when the type was not handled.
     */
    public String getHtml(){
        return this.mGraph;
    }

    /**
     * Builds either the Google Charts line chart (LINEAR) or a complete ApexCharts page (REPORT or
     * STATISTICS). For REPORT and STATISTICS, data must start with seven summary readings; they
     * are removed from the caller's list, so the list is seven entries shorter afterwards. Every
     * reading's date that is read must be a decimal string of epoch milliseconds, or
     * Long.parseLong throws NumberFormatException. from and to appear only in mName and in the
     * page subtitle.
     */
    public GraphHandler(GraphListener g, Context context, GraphType type, String labelType, HandPicker selectedHand, Calendar from, Calendar to, ArrayList<Pressure> data){
        // For example, a labelType of "Report" gives "Report-", then selectedHand.toString(true),
        // an underscore, then the two dates from Utils.formatDate joined by "-", ending in
        // ".html". selectedHand, from and to must be non-null for every type because this runs
        // first.
        this.mName = String.format("%s-%s_%s-%s.html", labelType, selectedHand.toString(true), Utils.formatDate(context, from), Utils.formatDate(context, to));
        // LINEAR removes no summary rows, so every entry in data becomes a point.
        if(type == GraphType.GRAPH_TYPE_LINEAR){
            // A single Calendar is reused for every reading; setTimeInMillis overwrites its time
            // on each pass.
            Calendar calendar = Calendar.getInstance();
            //build list to array string
            String arrayLine = "          ['" + context.getString(R.string.picker_date_label) + "', '" + context.getString(R.string.SYS) +"', '" + context.getString(R.string.DIAS) + "', '"+ context.getString(R.string.HB) + "'],\n";
            // Each reading adds a row of the form ['date', sys, dias, hb] after the localized
            // header row, so a reading with sys 120, dias 80 and hb 70 becomes ['<formatted
            // date>', 120, 80, 70]. The header order sets the series order SYS, DIAS, HB. An empty
            // list leaves only the header row.
            for(Pressure current : data){
                calendar.setTimeInMillis(Long.parseLong(current.date));
                arrayLine += "          ['" + Utils.formatDate(context, calendar) + "', " +current.sys + ", " + current.dias + ", " + current.hb + "],\n";
            }
            this.mGraph = "</table>";
            // Reads the app-wide preferences instance. DARK_MODE defaults to false here, so the
            // light colors apply when the key was never written.
            SharedPreferences preferences = SharedPreferencesController.getInstance(context).getPrefs();
            // opt goes into the chart options and styl into the page, so the chart and the page
            // body get the same background color in either mode.
            String opt = "backgroundColor: '#FFF',\n";//light mode
            String styl = "      <style>\n" +
                    "      body {\n" +
                    "  background-color: #FFF;\n" +
                    "}\n" +
                    "      </style>";//light mode
            //dark mode
            if(preferences.getBoolean(SharedPreferencesController.DARK_MODE, false)){
                // The dark values replace both strings together, which keeps the chart and the
                // body backgrounds matched.
                opt = "backgroundColor: '#686868',\n";
                styl = "      <style>\n" +
                        "      body {\n" +
                        "  background-color: #686868;\n" +
                        "}\n" +
                        "      </style>";
            }
            // Draws once the corechart package is ready. Series 0, 1 and 2 follow the header order
            // SYS, DIAS, HB and get the same three colors as the single bar chart. The chart is
            // drawn into the curve_chart div, which takes the full width and height of its
            // container.
            this.mGraph += styl +
                "    <script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n" +
                "    <script type=\"text/javascript\">google.load('visualization', '1.0', {'packages':['corechart']});\n" +
                "      google.charts.load('current', {'packages':['corechart']});\n" +
                "      google.charts.setOnLoadCallback(drawChart);\n" +
                "\n" +
                "      function drawChart() {\n" +
                "        var data = google.visualization.arrayToDataTable([\n" +
                arrayLine +
                "        ]);\n" +
                "\n" +
                "        var options = {\n" +
                "title: '',\n" +
                "          curveType: 'function',\n" +
                "          legend: { position: 'bottom' },\n" +
                "          pointSize: 3\n" +
                ",          series: {\n" +
                "                0: { color: '#e2431e' },\n" +
                "                1: { color: '#1835db' },\n" +
                "                2: { color: '#f1ca3a' },\n" +
                "          }," +
                opt +//background color
                "          vAxis: { gridlines: { count: 15 } },\n" +
                "          chartArea:{\n" +
                "                  left:28,\n" +
                "                  right:5,\n" +
                "                  top: 20,\n" +
                "              },        };\n" +
                "\n" +
                "        var chart = new google.visualization.LineChart(document.getElementById('curve_chart'));\n" +
                "\n" +
                "        chart.draw(data, options);\n" +
                "      }\n" +
                "    </script>\n" +
                "  </head>\n" +
                "  <body>\n" +
                "    <div id=\"curve_chart\" style=\"width: 100%; height: 100%\"></div>\n";
        }else if(type == GraphType.GRAPH_TYPE_REPORT || type == GraphType.GRAPH_TYPE_STATISTICS){
            // the first seven entries are the summary rows: three minimal, three maximal and the average
            Pressure minSys = data.get(0);
            // Each remove(0) shifts the remaining entries down, so index 0 then yields the next
            // summary row. The seven get/remove pairs must keep this order: min SYS, min DIAS, min
            // HB, max SYS, max DIAS, max HB, average. With 10 entries passed in, 3 measurements
            // remain for the chart and the table. Fewer than seven entries throws
            // IndexOutOfBoundsException.
            data.remove(0);
            Pressure minDias = data.get(0);
            data.remove(0);
            Pressure minHb = data.get(0);
            data.remove(0);
            Pressure maxSys = data.get(0);
            data.remove(0);
            Pressure maxDias = data.get(0);
            data.remove(0);
            Pressure maxHb = data.get(0);
            data.remove(0);
            // avg is the only summary row whose date is never parsed; only its sys, dias and hb
            // are printed.
            Pressure avg = data.get(0);
            data.remove(0);

            //Is report
            this.mGraph = "<!DOCTYPE html>" +
                    "<html lang=\"en\">" +
                    "<head>" +
                    "    <meta charset=\"UTF-8\">" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                    "    <title>Report</title>" +
                    "    <script src=\"https://cdn.jsdelivr.net/npm/apexcharts\"></script>" +
                    "    <link href=\"https://unpkg.com/tailwindcss@^1.0/dist/tailwind.min.css\" rel=\"stylesheet\">" +
                    "</head>" +
                    "<body class=\"bg-neutral-200\">" +
                    "    <script>" +
                    "        window.addEventListener(\"load\", function () {" +
                    "            let options = {" +
                    "                chart: {" +
                    "                    type: \"line\"," +
                    "                    fontFamily: \"Inter, sans-serif\"," +
                    "                    dropShadow: {" +
                    "                        enabled: false," +
                    "                    }," +
                    "                    toolbar: {" +
                    "                        show: false," +
                    "                    }," +
                    "                }," +
                    "                tooltip: {" +
                    "                    enabled: true," +
                    "                    x: {" +
                    "                        show: false," +
                    "                    }," +
                    "                }," +
                    "                dataLabels: {" +
                    "                    enabled: false," +
                    "                }," +
                    "                stroke: {" +
                    "                    width: 2," +
                    "                    curve: 'smooth'," +
                    "                }," +
                    "                grid: {" +
                    "                    show: true," +
                    "                    strokeDashArray: 5," +
                    "                }," +
                    "                series: [" +
                    "                    {";

            // The options opened above are shared by REPORT and STATISTICS and are applied on the
            // window load event. The three series are appended here in the order SYS, DIAS, HB,
            // each with its localized name and a fixed color.
            this.mGraph += "          name: \"" + context.getString(R.string.SYS) + "\",\n" +
                            "          data: [";
            // One value per remaining reading, in list order, each followed by ", ". For example,
            // sys values 120 and 130 give data: [120, 130, ], which JavaScript reads as a
            // two-element array.
            for(Pressure current : data){
                this.mGraph += current.sys + ", ";
            }
            // Closes the SYS series with its fixed color and opens the DIAS series object.
            this.mGraph += "],\n" +
            "                        color: \"#FF0000\"," +
                    "                    },"+
                    "                    {";
            this.mGraph += "          name: \"" + context.getString(R.string.DIAS) + "\",\n" +
                    "          data: [";
            // Same iteration over the same list, so position i in every series refers to the same
            // reading.
            for(Pressure current : data){
                this.mGraph += current.dias + ", ";
            }
            // Closes the DIAS series and opens the HB series object.
            this.mGraph += "],\n" +
                    "                        color: \"#1438F1\"," +
                    "                    },"+
                    "                    {";
            this.mGraph += "          name: \"" + context.getString(R.string.HB) + "\",\n" +
                            "          data: [";
            // HB values in the same reading order as the two series above.
            for(Pressure current : data){
                this.mGraph += current.hb + ", ";
            }
            // Closes the series array. The x-axis categories that follow must match each data
            // array in length and order so that points line up with their dates.
            this.mGraph += "],\n" +
                    "                        color: \"#83878D\"," +
                    "                    },"+
                    "                ]," +
                    "                legend: {" +
                    "                    show: true" +
                    "                }," +
                    "                xaxis: {";
            // One formatted date label per reading, built the same way as the data arrays.
            this.mGraph += "                    categories: [";
            // This Calendar is reused here and again by the table rows below.
            Calendar calendar =  Calendar.getInstance();
            for(Pressure current : data){
                // A reading whose date is not a numeric string stops the whole page with
                // NumberFormatException.
                calendar.setTimeInMillis(Long.parseLong(current.date));
                this.mGraph+="'" + Utils.formatDate(context, calendar) + "', ";
            }
            // The script renders only when an element with id line-chart exists and ApexCharts has
            // loaded. Only the REPORT branch below writes that element, so the STATISTICS page
            // shows no chart and the REPORT page shows the chart under its table.
            this.mGraph += "],"+
                    "                    labels: {" +
                    "                        style: {" +
                    "                            fontFamily: \"Inter, sans-serif\"," +
                    "                            cssClass: 'text-xs font-normal text-gray-500'" +
                    "                        }" +
                    "                    }," +
                    "                    axisBorder: {" +
                    "                        show: true," +
                    "                    }," +
                    "                    axisTicks: {" +
                    "                        show: false," +
                    "                    }," +
                    "                }," +
                    "                yaxis: {" +
                    "                    show: true," +
                    "                }," +
                    "            };" +
                    "            if (document.getElementById(\"line-chart\") && typeof ApexCharts !== 'undefined') {" +
                    "                const chart = new ApexCharts(document.getElementById(\"line-chart\"), options);" +
                    "                chart.render();" +
                    "            }" +
                    "        });" +
                    "    </script>" +
                    "    <div class=\"grid place-items-center p-4\">" +
                    "        <div class=\"text-center\">" +
                    "            <h1 class=\"pt-12 text-3xl font-bold text-gray-800 md:text-3xl lg:text-4xl\">";
                    // The heading comes from a different string resource for each type and is
                    // followed by the hand's toString(false).
                    if(type == GraphType.GRAPH_TYPE_REPORT)
                        this.mGraph += context.getString(R.string.fragment_title_report);
                    else
                        this.mGraph += context.getString(R.string.fragment_title_statistics);
                    this.mGraph +=" - "+ selectedHand.toString(false) + "</h1>";
                    this.mGraph +="            <h2 class=\"text-2xl text-gray-600 mt-2\">";
                    // The subtitle shows the from and to arguments as passed, not the span of the
                    // readings actually listed.
                    this.mGraph += Utils.formatDate(context, from) + " - " + Utils.formatDate(context, to) + "</h2>";
                    this.mGraph +="        </div>";
                    // REPORT adds a table with one row per remaining reading in list order. It
                    // then also gets the chart container from the else branch below, while
                    // STATISTICS gets only the summary cards.
                    if(type == GraphType.GRAPH_TYPE_REPORT){
                        //GraphType.GRAPH_TYPE_REPORT is Table
                        this.mGraph +="        <div class=\"shadow-lg border rounded-lg w-full max-w-2xl bg-white p-6 mt-6 mb-6\">" +
                                "            <table class=\"w-full text-sm\">" +
                                "                <thead class=\"text-xs font-medium text-gray-700 border-b-2\">" +
                                "                    <tr>";
                        // The date column header is localized; the SYS, DIAS and HB headers that
                        // follow are fixed text.
                        this.mGraph +="                        <th class=\"px-4 py-2\">"+ context.getString(R.string.picker_date_label)+"</th>";
                        this.mGraph += "                        <th class=\"px-4 py-2\">SYS mmHg</th>" +
                                "                        <th class=\"px-4 py-2\">DIAS mmHg</th>" +
                                "                        <th class=\"px-4 py-2\">HB</th>" +
                                "                    </tr>" +
                                "                </thead>" +
                                "                <tbody class=\"text-gray-600\">";
                        for(Pressure current : data){
                            // Reuses the calendar from the categories loop, so each row's date is
                            // formatted the same way as the x-axis labels.
                            calendar.setTimeInMillis(Long.parseLong(current.date));
                            // The SYS and DIAS cells use the same Tailwind text colors as the
                            // highlighted values in the statistics cards.
                            this.mGraph+="" +
                                    "            <tr class=\"border-b\">" +
                                    "                    <td class=\"px-4 py-2\">"+Utils.formatDate(context, calendar)+"</td>" +
                                    "                    <td class=\"px-4 py-2 text-red-600\">"+current.sys+"</td>" +
                                    "                    <td class=\"px-4 py-2 text-blue-600\">"+current.dias+"</td>" +
                                    "                    <td class=\"px-4 py-2\">"+current.hb+"</td>" +
                                    "                </tr>";
                        }
                        this.mGraph +="                </tbody>" +
                                "            </table>" +
                                "        </div>";
                    }
                    // Checked separately from the REPORT table above; its else branch is what
                    // gives REPORT its chart container.
                    if(type == GraphType.GRAPH_TYPE_STATISTICS){
                        // Builds three cards: minimal, maximal and average. Each minimal and
                        // maximal line shows the whole reading that held the extreme, with that
                        // value highlighted and its time from Utils.getTimeISO8601 of the date in
                        // milliseconds. For example, the minimal SYS line shows minSys.sys
                        // highlighted, then minSys.dias and minSys.hb in gray. The grid stacks the
                        // cards on narrow screens and puts them in three columns from the md
                        // breakpoint.
                        this.mGraph+="<div class=\"bg-white shadow-lg rounded-lg p-6 mb-8\">" +
                                "            <div class=\"grid grid-cols-1 md:grid-cols-3 gap-6\">" +
                                "                <div class=\"bg-gray-50 p-4 rounded-lg shadow-inner\">" +
                                "                    <h3 class=\"text-lg font-medium mb-3\">"+context.getString(R.string.report_minimal_section_label)+"</h3>" +
                                "                    <ul class=\"space-y-2\">" +
                                "                        <li class=\"flex flex-col sm:flex-row sm:justify-between text-sm\">" +
                                "                          <span>" +
                                "                              <span class=\"text-red-600 font-semibold\">"+minSys.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-gray-500\">"+minSys.dias+"" +
                                "                              </span>mmHg" +
                                "                               <span class=\"text-gray-500\">"+minSys.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                          <span class=\"text-gray-500 text-xs sm:ml-2\">"+ Utils.getTimeISO8601(Long.parseLong(minSys.date)) +
                                "                          </span>" +
                                "                        </li>" +
                                "                        <li class=\"flex flex-col sm:flex-row sm:justify-between text-sm\">" +
                                "                            <span>" +
                                "                              <span class=\"text-gray-500\">"+minDias.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-blue-600 font-semibold\">"+minDias.dias+"" +
                                "                              </span>" +
                                "                              mmHg" +
                                "                               <span class=\"text-gray-500\">"+minDias.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                          <span class=\"text-gray-500 text-xs sm:ml-2\">"+ Utils.getTimeISO8601(Long.parseLong(minDias.date)) +
                                "                          </span>" +
                                "                        </li>" +
                                "                        <li class=\"flex flex-col sm:flex-row sm:justify-between text-sm\">" +
                                "                            <span>" +
                                "                              <span class=\"text-gray-500\">"+minHb.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-gray-500\">"+minHb.dias+"" +
                                "                              </span>" +
                                "                              mmHg" +
                                "                               <span class=\"text-yellow-600  font-semibold\">"+minHb.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                          <span class=\"text-gray-500 text-xs sm:ml-2\">"+ Utils.getTimeISO8601(Long.parseLong(minHb.date)) +
                                "                          </span>" +
                                "                        </li>" +
                                "                    </ul>" +
                                "                </div>" +
                                "                <div class=\"bg-gray-50 p-4 rounded-lg shadow-inner\">" +
                                "                    <h3 class=\"text-lg font-medium mb-3\">"+context.getString(R.string.report_maximal_section_label)+"</h3>" +
                                "                    <ul class=\"space-y-2\">" +
                                "                        <li class=\"flex flex-col sm:flex-row sm:justify-between text-sm\">" +
                                "                          <span>" +
                                "                              <span class=\"text-red-600 font-semibold\">"+maxSys.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-gray-500\">"+maxSys.dias+"" +
                                "                              </span>" +
                                "                              mmHg" +
                                "                               <span class=\"text-gray-500\">"+maxSys.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                          <span class=\"text-gray-500 text-xs sm:ml-2\">"+ Utils.getTimeISO8601(Long.parseLong(maxSys.date)) +
                                "                          </span>" +
                                "                        </li>" +
                                "                        <li class=\"flex flex-col sm:flex-row sm:justify-between text-sm\">" +
                                "                            <span>" +
                                "                              <span class=\"text-gray-500\">"+maxDias.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-blue-600 font-semibold\">"+maxDias.dias+"" +
                                "                              </span>" +
                                "                              mmHg" +
                                "                               <span class=\"text-gray-500\">"+maxDias.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                          <span class=\"text-gray-500 text-xs sm:ml-2\">"+ Utils.getTimeISO8601(Long.parseLong(maxDias.date)) +
                                "                          </span>" +
                                "                        </li>" +
                                "                        <li class=\"flex flex-col sm:flex-row sm:justify-between text-sm\">" +
                                "                            <span>" +
                                "                              <span class=\"text-gray-500\">"+maxHb.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-gray-500\">"+maxHb.dias+"" +
                                "                              </span>" +
                                "                              mmHg" +
                                "                               <span class=\"text-yellow-600  font-semibold\">"+maxHb.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                          <span class=\"text-gray-500 text-xs sm:ml-2\">"+ Utils.getTimeISO8601(Long.parseLong(maxHb.date)) +
                                "                          </span>" +
                                "                        </li>" +
                                "                    </ul>" +
                                "                </div>" +
                                "                <div class=\"bg-gray-50 p-4 rounded-lg shadow-inner\">" +
                                "                    <h3 class=\"text-lg font-medium mb-3\">"+context.getString(R.string.report_average_section_label)+"</h3>" +
                                "                    <ul class=\"space-y-2\">" +
                                "                        <li class=\"flex justify-between text-sm\">" +
                                "                            <span>" +
                                "                              <span class=\"text-red-600  font-semibold\">"+avg.sys+"" +
                                "                              </span>" +
                                "                              /" +
                                "                               <span class=\"text-blue-600  font-semibold\">"+avg.dias+"" +
                                "                              </span>" +
                                "                              mmHg" +
                                "                               <span class=\"text-yellow-600  font-semibold\">"+avg.hb+"" +
                                "                              </span>"+context.getString(R.string.HB)+"" +
                                "                          </span>" +
                                "                        </li>" +
                                "                    </ul>" +
                                "                </div>" +
                                "            </div>" +
                                "        </div>";
                    }else{
                        //GraphType.GRAPH_TYPE_REPORT is LineChart
                        this.mGraph+="        <div class=\"shadow-lg border rounded-lg w-full max-w-2xl bg-white p-6 mb-5\">" +
                                "            <div id=\"line-chart\"></div>" +
                                "        </div>";
                    }
                    // Closes the centered wrapper opened before the heading and ends the document;
                    // the REPORT and STATISTICS pages both end here.
                    this.mGraph +="    </div></body></html>";
        }
        // Reached for every type, so an unhandled type such as either BAR value delivers the empty
        // mGraph. For REPORT and STATISTICS, the caller's list has already lost its seven summary
        // rows by this point.
        g.OnDone(this.mGraph);
    }
}
