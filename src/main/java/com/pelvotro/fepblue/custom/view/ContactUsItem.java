/*
 * Shows one contact entry, made of a reason, who to contact, the contact text and an icon. It
 * inflates its layout into itself and binds the child views with ButterKnife. Callers fill it
 * through the setters after construction; setContact also attaches the click listener to the
 * contact text.
 */
package com.pelvotro.fepblue.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvotro.fepblue.R;

public class ContactUsItem extends ConstraintLayout {

	@BindView(R.id.contactWhy) TextView contactWhy;
	@BindView(R.id.contactTo) TextView contactTo;
	@BindView(R.id.contact) TextView contact;
	@BindView(R.id.contactIcon) ImageView icon;

	public ContactUsItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ContactUsItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Inflating must come before binding, because ButterKnife looks up the child ids in the
		// views this call adds.
		inflate(getContext(), R.layout.custom_contact_us_item, this);
		ButterKnife.bind(this);
	}

	public void setContact(CharSequence text, OnClickListener listener) {
		contact.setText(text);
		contact.setOnClickListener(listener);
	}

	public void setContactTo(CharSequence whoWillContact) {
		contactTo.setText(whoWillContact);
	}

	public void setContactWhy(String whatTheyHelpWith) {
		contactWhy.setText(whatTheyHelpWith);
	}

	public void setIcon(int icon) {
		this.icon.setImageResource(icon);
	}

}
