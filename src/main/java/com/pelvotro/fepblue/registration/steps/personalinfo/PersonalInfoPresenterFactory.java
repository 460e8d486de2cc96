/*
 * The static create builds a PersonalInfoPresenter for the given view; the class is abstract and
 * cannot be instantiated.
 */
package com.pelvotro.fepblue.registration.steps.personalinfo;

import dagger.internal.Factory;

public abstract class PersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter>
{
    public static PersonalInfoPresenter create(PersonalInfoView view)
    {
        return new PersonalInfoPresenter(view);
    }
}
