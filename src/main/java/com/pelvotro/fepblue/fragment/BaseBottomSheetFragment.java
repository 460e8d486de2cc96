/*
 * Abstract bottom-sheet dialog fragment with no added behavior, giving subclasses a shared base
 * type.
 */
package com.pelvotro.fepblue.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

}
