/*
 * Builds a CreateUserPresenter for a given view through a public static method, since the
 * presenter's constructor is package-private.
 */
package com.pelvotro.fepblue.registration.steps.user;

public abstract class CreateUserPresenterFactory implements dagger.internal.Factory<CreateUserPresenter> {

    public static CreateUserPresenter createCreateUserPresenter(CreateUserView createUserView) {
        return new CreateUserPresenter(createUserView);
    }

}
