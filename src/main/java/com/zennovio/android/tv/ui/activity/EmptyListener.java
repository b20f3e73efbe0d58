/*
 * Implements the membership callback so that both the error and the success handler do nothing,
 * ignoring any result.
 */
package com.zennovio.android.tv.ui.activity;

import membership.MembershipClient;

public final class EmptyListener implements MembershipClient.Callback {
    @Override
    public final void error() {
    }

    @Override
    public final void onSuccess(String str) {
    }
}
