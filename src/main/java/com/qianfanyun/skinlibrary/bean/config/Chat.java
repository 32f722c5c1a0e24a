package com.qianfanyun.skinlibrary.bean.config;

/** The chat switches of the skin configuration: say_hi 1 lets users greet each other. */
public class Chat {
    private int say_hi;

    public int getSay_hi() { return say_hi; }
    public void setSay_hi(int say_hi) { this.say_hi = say_hi; }
}
