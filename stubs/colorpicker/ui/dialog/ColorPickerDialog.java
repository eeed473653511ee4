// Stand-in for the colour picker library's ColorPickerDialog under its real name: the listener type the code implements.
package colorpicker.ui.dialog;

public class ColorPickerDialog {

    public interface OnColorSelectedListener {

        void onColorSelected(int id, int color);
    }
}
