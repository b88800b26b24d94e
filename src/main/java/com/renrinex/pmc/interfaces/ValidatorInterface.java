/*
 * Callback that reports a validation outcome as one boolean status.
 */
package com.renrinex.pmc.interfaces;

public interface ValidatorInterface {
    void onValidate(boolean status);
}
