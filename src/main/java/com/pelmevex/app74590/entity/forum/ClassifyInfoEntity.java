package com.pelmevex.app74590.entity.forum;

/** One field of a board's classified-info form (the legacy editor keeps the list it shows). */
public class ClassifyInfoEntity {
}
