/*
 * Draws a line chart of five values from a list of single-entry maps, with each map's key as the
 * x-axis label and its value as the plotted y. The list comes in through the constructor, or from
 * the argument bundle when the system re-creates the fragment. onCreateView reverses the list
 * order, strips the printed value text down to a number, and builds one line with matching x-axis
 * labels. It then fits the viewport to the full data range.
 */
package com.bravazo.sadapmilenial;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class FragmentChartDataPokok extends Fragment {

    LineChartView lineChartView;
    private ArrayList<HashMap<String, String>> dataPokok;
    /**
     * Holds the list passed in, also as an argument for the copy that the system re-creates
     * through the empty constructor; the list needs at least five entries or the lookups below
     * throw.
     */
    public FragmentChartDataPokok(ArrayList<HashMap<String, String>> datapokok) {
        dataPokok = datapokok;
        Bundle args = new Bundle();
        args.putSerializable("datapokok", datapokok);
        setArguments(args);
    }

    public FragmentChartDataPokok() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is null only after the system re-created the fragment through the empty
        // constructor, so the list is read back from the bundle saved by the other constructor.
        if (dataPokok == null) {
            dataPokok = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("datapokok");
        }

        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_chart_data_pokok, container, false);
        // Labels run in reverse list order: entry 4 goes to x=0 and entry 0 goes to x=4.
        // keySet().toString() keeps the set brackets, so a key "A" shows as the label "[A]".
        String sumbuX[] = {dataPokok.get(4).keySet().toString(),
                           dataPokok.get(3).keySet().toString(),
                           dataPokok.get(2).keySet().toString(),
                           dataPokok.get(1).keySet().toString(),
                           dataPokok.get(0).keySet().toString()};

        // Each value's printed form loses its commas and brackets before parsing. For example, a
        // value "1,250.5" prints as "[1,250.5]" and parses to 1250.5. With more than one entry in
        // a map, the joined text keeps a space and Float.valueOf throws NumberFormatException.
        float sumbuY[] = {Float.valueOf(dataPokok.get(4).values().toString().replace(",","").replace("[","").replace("]","")),
                          Float.valueOf(dataPokok.get(3).values().toString().replace(",","").replace("[","").replace("]","")),
                          Float.valueOf(dataPokok.get(2).values().toString().replace(",","").replace("[","").replace("]","")),
                          Float.valueOf(dataPokok.get(1).values().toString().replace(",","").replace("[","").replace("]","")),
                          Float.valueOf(dataPokok.get(0).values().toString().replace(",","").replace("[","").replace("]",""))};

        lineChartView = v.findViewById(R.id.chart);

        List<PointValue> xValue = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        Line line = new Line(xValue).setColor(Color.parseColor("#9C27B0"));
        // Axis value i and point i share the same x, so each label sits under the point built from
        // the same map.
        for(int i=0; i<5; i++){
            axisValues.add(i, new AxisValue(i).setLabel(sumbuX[i]));
        }
        for (int i=0; i<5; i++){
            xValue.add(new PointValue(i, sumbuY[i]));
        }
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setValues(axisValues);
        axisX.setTextSize(8);
        axisX.setTextColor(Color.parseColor("#03A9F4"));
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setTextColor(Color.parseColor("#03A9F4"));
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);

        line.setHasLabels(true);
        // Point values stay hidden until the user selects a point.
        line.setHasLabelsOnlyForSelected(true);
        lineChartView.setLineChartData(data);
        // The maximum viewport is computed from the data just set. Copying it into both the
        // maximum and the current viewport makes the chart open showing all five points.
        Viewport viewport = new Viewport(lineChartView.getMaximumViewport());

        lineChartView.setMaximumViewport(viewport);
        lineChartView.setCurrentViewport(viewport);

        return v;
    }
}
