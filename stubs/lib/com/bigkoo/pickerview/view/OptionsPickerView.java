// Stand-in for Android-PickerView's OptionsPickerView (library not served): a dialog with up to three linked wheels
// (the second lists options2[first choice], the third options3[first][second]; items shown by toString()),
// and Cancel/OK buttons; OK hands the three chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
        bar.addView(cancel);
        bar.addView(ok);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            int next = i + 1;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> fill(next));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(0);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(row);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Refills the wheels from `from` on to match the choices on the wheels before them. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = i == 0 ? options1 : i == 1 ? at(options2, wheels[0].getValue())
                    : at(at(options3, wheels[0].getValue()), wheels[1].getValue());
            int size = items == null ? 0 : items.size();
            String[] names = new String[Math.max(size, 1)];
            names[0] = "";
            // Items are shown only through toString(); the library first asks items that implement
            // its IPickerViewData for their picker text.
            for (int j = 0; j < size; j++) names[j] = String.valueOf(items.get(j));
            NumberPicker wheel = wheels[i];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(false);
        }
    }

    private static <E> E at(List<? extends E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
