package com.pelvotro.fepblue.registration.steps.user;

/**
 * Builds the presenter for a given view. The context is injected separately.
 */
public abstract class CreateUserPresenterFactory implements d.a.c_2<CreateUserPresenter> {

    public static CreateUserPresenter createCreateUserPresenter(CreateUserView createUserView) {
        return new CreateUserPresenter(createUserView);
    }

}
