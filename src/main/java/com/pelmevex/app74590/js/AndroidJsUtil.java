package com.pelmevex.app74590.js;

import android.content.Context;

/**
 * The scripts the app injects into its web pages once they have loaded: the QF object that pages call
 * (through the QFH5 bridge), the wap helpers (through QFNewPost) and the video helpers.
 */
public class AndroidJsUtil {

    /** The debug console: none is shipped, so the script only notes that debugging is on. */
    public static String getVConsoleJs() {
        return "console.log('debug');";
    }

    /** QF(name, ...args) calls the app's bridge method of that name. */
    public static String getAndroidJs(Context context) {
        return "window.QF=function(name){var a=Array.prototype.slice.call(arguments,1);"
                + "if(window.QFH5&&typeof QFH5[name]=='function'){return QFH5[name].apply(QFH5,a);}};";
    }

    /** QFWap.tid(), .fid(), .authorId(): what the app knows of the thread shown. */
    public static String getAndroidWapJs(Context context) {
        return "window.QFWap={tid:function(){return window.QFNewPost?QFNewPost.getTid():0;},"
                + "fid:function(){return window.QFNewPost?QFNewPost.getFid():'';},"
                + "authorId:function(){return window.QFNewPost?QFNewPost.getAuthorId():0;}};";
    }

    /** Videos of the page play inline. */
    public static String getAndroidVideoJs(Context context) {
        return "(function(){var v=document.getElementsByTagName('video');"
                + "for(var i=0;i<v.length;i++){v[i].setAttribute('playsinline','true');}})();";
    }
}
