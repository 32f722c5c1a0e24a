package com.pelmevex.app74590.newforum.entity;

/** A name and an age (ForumPublishViewModel's sample value). */
public class Person {
    public String name;
    public String age;

    public Person(String name, String age) {
        this.name = name;
        this.age = age;
    }
}
