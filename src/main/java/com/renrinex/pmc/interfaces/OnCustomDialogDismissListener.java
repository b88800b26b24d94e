/*
 * Callback that receives an int request code and a string when a dialog is dismissed.
 */
package com.renrinex.pmc.interfaces;

public interface OnCustomDialogDismissListener {
    void  onDismiss(int requestCode,String packageEmail);
}
