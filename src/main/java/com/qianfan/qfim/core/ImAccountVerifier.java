package com.qianfan.qfim.core;

/** Checks that the IM client has the signed-in account before it reconnects. */
public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    /** True when the IM client is set up with an account that has an IM id. */
    public boolean verify() {
        QfImClient.AccountProvider provider = QfImClient.INSTANCE.getAccountProvider();
        return provider != null && provider.getImId() != null && !provider.getImId().isEmpty();
    }
}
