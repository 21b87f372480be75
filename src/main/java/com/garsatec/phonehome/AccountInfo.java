/*
 * Plain holder for one account's connection details, kept together with the login activity that
 * owns it.
 */
package com.garsatec.phonehome;

final class AccountInfo {
    int type;
    String name;
    String address;
    String description;
    String userName;
    String password;
    int port;
    String videoPassword;
    final LoginActivity activity;
    AccountInfo(final LoginActivity activity) {
        this.activity = activity;
    }
}
