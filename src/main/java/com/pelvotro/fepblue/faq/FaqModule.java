/*
 * Creates a FaqPresenter tied to the given view.
 */
package com.pelvotro.fepblue.faq;

public class FaqModule
{
    FaqPresenter createPresenter(FaqView view)
    {
        return new FaqPresenter(view);
    }
}
