package com.pelvotro.fepblue.registration.steps.personalinfo;

import d.a.c_2;

public abstract class PersonalInfoPresenterFactory implements c_2<PersonalInfoPresenter>
{
    /**
     * Each call builds a new presenter bound to the given view.
     */
    public static PersonalInfoPresenter create(PersonalInfoView view)
    {
        return new PersonalInfoPresenter(view);
    }
}
