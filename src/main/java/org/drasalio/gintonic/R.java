package org.drasalio.gintonic;

public final class R {
    private R() {
    }
}
