/*
 * Completion callback that carries a message string and an Exception.
 */
package com.renrinex.pmc.interfaces;

public interface OnCompleteListener {
    void onComplete(String if_error_then_Message_otherwise_null, Exception exception);
    
}
