/*
 * View contract for the FAQ screen; it adds no methods of its own.
 */
package com.pelvotro.fepblue.faq;

import app.mvp.contract.MvpView;

public interface FaqView extends MvpView
{
}
