// Stand-in for the colour picker library's ColorPickerDialog (b_2: colours a(int arrayRes), title a(CharSequence), round a(boolean), listener a(..), show a()): a dialog of colour swatches.
package i.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import colorpicker.ui.dialog.ColorPickerDialog;

public class b_2 extends ColorPickerDialog {

    private final Context context;
    private int[] colors = new int[0];
    private CharSequence title;
    private boolean round;
    private OnColorSelectedListener listener;

    public b_2(Context context) {
        this.context = context;
    }

    public void a(int colorsArrayRes) {
        TypedArray array = context.getResources().obtainTypedArray(colorsArrayRes);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
    }

    public void a(CharSequence title) {
        this.title = title;
    }

    public void a(boolean roundSwatches) {
        this.round = roundSwatches;
    }

    public void a(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows one swatch per colour; a tap reports the colour (dialog id 0) and closes the dialog. */
    public void a() {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(grid).create();
        for (final int color : colors) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            swatch.setStroke(1, 0xFF888888);
            View view = new View(context);
            view.setBackground(swatch);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            view.setLayoutParams(params);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(0, color);
                }
                dialog.dismiss();
            });
            grid.addView(view);
        }
        dialog.show();
    }

    /** The obfuscated listener (onColorSelected is a). */
    public interface b_3 extends OnColorSelectedListener {

        void a(int id, int color);

        @Override
        default void onColorSelected(int id, int color) {
            a(id, color);
        }
    }
}
