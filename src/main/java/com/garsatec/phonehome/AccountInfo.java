package com.garsatec.phonehome;

/**
 * Holder of one account's type, name, address and description, tied to the login activity.
 */
final class AccountInfo {
    int type;
    String name;
    String address;
    String description;
    final LoginActivity activity;
    AccountInfo(final LoginActivity activity) {
        this.activity = activity;
    }
}
