// Stand-in for Hyphenate (Easemob) IM SDK's EMContact: a user name of the IM service.
package com.hyphenate.chat;

public class EMContact {
    protected String username;

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
