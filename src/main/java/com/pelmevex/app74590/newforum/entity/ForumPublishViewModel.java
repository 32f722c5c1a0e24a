/*
 * Holds one Person in a ViewModel, which lifecycle owners keep across configuration changes. The
 * constructor seeds a fixed default, and callers read or replace it through the getter and setter.
 */
package com.pelmevex.app74590.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ForumPublishViewModel extends ViewModel {
    private MutableLiveData<Person> mNameListData = new MutableLiveData<>();
    private Person person;

    public ForumPublishViewModel() {
        person = new Person("Alex","18");
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
