/*
 * A full-screen dialog that searches medicine names and offers matches as autocomplete
 * suggestions. Typing three or more characters, or pressing search, go or done with more than
 * three, calls searchMedicine. That method answers from a static cache keyed by the exact query
 * text, or otherwise sends a drug-name request whose callback carries the query with it.
 * onSearchLoaded caches non-empty results, or caches an empty list on a 404, and updates the
 * screen only if the query still matches the input. ButterKnife binds the view fields in
 * onCreateView, so they are null before that point.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import app.stepup.BaseActivity;
import app.mvp.contract.MvpCallbacks;
import app.oauth.OAuthUtils;
import app.pharmacy.DrugRequests;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.response.ApiResponse;
import drugname.data.DrugNameInfo;
import drugname.data.DrugNameResponse;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchMedicineDialog extends DialogFragment implements MvpCallbacks {

    /**
     * Shared by every instance of the dialog for the life of the process. The key is the exact
     * text passed to searchMedicine; an empty list marks a query that returned 404.
     * ConcurrentHashMap rejects null keys and values, which is why results are checked for null
     * before each put.
     */
    private static Map<String, List<DrugNameInfo>> medicineCache = new ConcurrentHashMap<>();
    @BindView(R.id.medicineSearchBar) protected LinearLayout searchBar;
    @BindView(R.id.medicineSearchInput) protected AutoCompleteTextView searchInput;
    @BindView(R.id.medicineClearSearch) protected ImageView clearSearch;
    @BindView(R.id.searchMedicineDefaultState) protected TextView searchMedicineDefaultState;
    @BindView(R.id.searchMedicineNoMatchState) protected TextView searchMedicineNoMatchState;

    private Toolbar toolbar;
    /**
     * Created empty in onViewCreated and refilled through replaceItems whenever results arrive.
     */
    private MedicineAutocompleteAdapter resultsAdapter;
    private AlertDialog errorDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // is in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutResId(), container, false);

        // The toolbar is looked up by hand because it is not a @BindView field.
        toolbar = view.findViewById(R.id.toolbar);

        // Fills the @BindView fields; onViewCreated and every later handler depend on this having
        // run.
        ButterKnife.bind(this, view);

        return view;
    }

    private int getLayoutResId() {
        return R.layout.dialog_search_medicine;
    }

    private String getTitleText() {
        return "";
    }

    private int getMenuResId() {
        return -1;
    }

    private int getWindowAnimationRes() {
        return -1;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both the navigation button and any menu item dismiss the dialog.
        toolbar.setNavigationOnClickListener(SearchMedicineDialog.this::onNavigationClick);
        toolbar.setTitle(getTitleText());

        int menuResId = getMenuResId();
        // -1 is the sentinel for "no menu", so no menu is inflated here.
        if (menuResId != -1) {
            toolbar.inflateMenu(menuResId);
        }
        toolbar.setOnMenuItemClickListener(SearchMedicineDialog.this::onMenuItemSelected);

        resultsAdapter = new MedicineAutocompleteAdapter(getContext(), new ArrayList<>());
        searchInput.setAdapter(resultsAdapter);


        // set default message
        showDefaultMessage();

        // The listener keeps a reference to this dialog so it can read searchInput's adapter and
        // dismiss the dialog.
        searchInput.setOnItemClickListener(new MedicineItemClickListener(this));
    }

    private void searchMedicine(String autoCompleteText) {
        // The lookup is exact: "Ibu" and "ibu" are separate entries. The text-change path passes
        // the raw text and the editor path passes trimmed text, so " ibu" and "ibu" can be cached
        // separately.
        List<DrugNameInfo> medicineSearchInfo = medicineCache.get(autoCompleteText);
        if (medicineSearchInfo != null) {
            // display medicine
            if (medicineSearchInfo.isEmpty()) {
                // An empty cached list comes from an earlier 404 for this same text, so no request
                // is sent again.
                showNoMatchState();
            } else {
                hideStateViews();
                resultsAdapter.replaceItems(medicineSearchInfo);
                resultsAdapter.notifyDataSetChanged();
                // Opens the suggestion popup only if it is not already open.
                if (!searchInput.isPopupShowing()) {
                    searchInput.showDropDown();
                }
            }
        } else {
            // call the API to retrieve medicine and display list
            String token = OAuthUtils.parseFifthField(AppSession.getToken());
            // Sends the member and contract ids from the session, a field taken from the session
            // token, a version string and the query. The anonymous callback forwards refreshed,
            // updated and failure events to the dialog, but routes loaded data to onSearchLoaded
            // with the captured query. As a result, typing "ibu" then "ibup" caches each response
            // under its own text, even if the responses arrive out of order.
            DrugRequests.searchDrugsByName(getActivity(), AppSession.getMemberId(), AppSession.getContractId(), token, "1.0", autoCompleteText, new MvpCallbacks() {
                @Override
                public void onDataRefreshed(ApiResponse response) {
                    SearchMedicineDialog.this.onDataRefreshed(response);
                }

                @Override
                public void onDataUpdated(ApiResponse response) {
                    SearchMedicineDialog.this.onDataUpdated(response);
                }

                @Override
                public void onDataLoaded(ApiResponse response) {
                    onSearchLoaded(response, autoCompleteText);
                }

                @Override
                public void onFailure(Throwable t) {
                    SearchMedicineDialog.this.onFailure(t);
                }
            });
        }
    }

    /**
     * Removes any dialog already shown under the same tag and adds the new one in the same
     * transaction, so at most one search dialog is on screen. The back stack entry lets the back
     * button pop it. show commits the transaction; an IllegalStateException raised after the
     * activity has saved its state is logged, and the dialog is not shown.
     */
    public static void show(FragmentManager parentFragmentManager) {
        FragmentTransaction parentFragmentTransaction = parentFragmentManager.beginTransaction();
        Fragment previousDialog = parentFragmentManager.findFragmentByTag("search_medicine_dialog");
        if (previousDialog != null) {
            parentFragmentTransaction.remove(previousDialog);
        }
        parentFragmentTransaction.addToBackStack(null);

        DialogFragment newDialog = newInstance(createArguments());
        try {
            newDialog.show(parentFragmentTransaction, "search_medicine_dialog");
        } catch (IllegalStateException e) {
            FepLog.logError("Home Button is pressed immediately after background task. " + e.getMessage());
        }
    }

    private static Bundle createArguments() {
        return new Bundle();
    }

    public static SearchMedicineDialog newInstance(Bundle args) {
        SearchMedicineDialog fragment = new SearchMedicineDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void hideStateViews() {
        searchMedicineDefaultState.setVisibility(View.GONE);
        searchMedicineNoMatchState.setVisibility(View.GONE);
    }

    private void showDefaultMessage() {
        searchMedicineDefaultState.setText(Html.fromHtml(getString(R.string.rxdrug_search_medicine_default_msg), Html.FROM_HTML_MODE_LEGACY));
    }

    private void onNavigationClick(View sourceView) {
        this.dismiss();
    }

    private boolean onMenuItemSelected(MenuItem menuItem) {
        this.dismiss();
        return true;
    }

    /**
     * Returning true consumes the action without searching when the trimmed text is empty or three
     * characters or fewer. For example, "asp" is consumed, while "aspi" is searched and returns
     * false, so the IME's default handling still runs. Any other action id returns false.
     */
    @OnEditorAction(R.id.medicineSearchInput)
    public boolean search(TextView v, int id, KeyEvent event) {
        getChildFragmentManager();
        if (id == EditorInfo.IME_ACTION_SEARCH
                || id == EditorInfo.IME_ACTION_GO
                || id == EditorInfo.IME_ACTION_DONE) {
            String autoCompleteText = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(autoCompleteText) || autoCompleteText.length() <= 3) {
                return true;
            }
            searchMedicine(autoCompleteText);
        }
        return false;
    }

    @OnClick(R.id.medicineClearSearch)
    public void clearMedicineSearchField() {
        // Setting empty text fires the text watcher, which hides the clear button and shows the
        // default state.
        searchInput.setText("");
        showDefaultState();
    }

    @OnTextChanged(value = R.id.medicineSearchInput, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangeMedSearchInput(Editable editable) {
        if (editable.length() > 0) {
            clearSearch.setVisibility(View.VISIBLE);
        } else {
            clearSearch.setVisibility(View.GONE);
            showDefaultState();
        }

        if (editable.length() >= 3) {
            searchMedicine(editable.toString());
        }
    }

    private void onErrorOkClick(View sourceView) {
        // The cast requires the host activity to be a BaseActivity; any other activity throws
        // ClassCastException.
        AlertDialogBuilder.dismissExisting((BaseActivity) getActivity());
    }

    private void showDefaultState() {
        searchMedicineNoMatchState.setVisibility(View.GONE);
        searchMedicineDefaultState.setVisibility(View.VISIBLE);
    }

    private void showNoMatchState() {
        searchMedicineDefaultState.setVisibility(View.GONE);
        searchMedicineNoMatchState.setVisibility(View.VISIBLE);
    }

    private void showErrorDialog() {
        // The host activity must be an AppCompatActivity. The dialog cannot be cancelled, so only
        // OK closes it.
        AlertDialogBuilder.of((AppCompatActivity) getActivity())
                .setMessage(getString(R.string.rxdrug_search_medicine_svc_error_msg))
                .setPositiveButton("OK", SearchMedicineDialog.this::onErrorOkClick)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, in which case no
        // window is sized. setLayout runs after super.onStart so the window fills the screen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (getWindowAnimationRes() != -1) {
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }
    }

    @Override
    public void onDataRefreshed(ApiResponse response) {
        dismissErrorDialog();
        showErrorDialog();
    }

    @Override
    public void onDataUpdated(ApiResponse response) {
        dismissErrorDialog();
    }

    @Override
    public void onDataLoaded(ApiResponse response) {
        // Used when the dialog itself is the callback: the current input text stands in as the
        // query.
        onSearchLoaded(response, searchInput.getText().toString());
    }

    private void onSearchLoaded(ApiResponse response, String query) {
        dismissErrorDialog();
        // The cast assumes the drug search returns a DrugNameResponse.
        DrugNameResponse drugNameResponse = (DrugNameResponse) response;
        // Marks whether the user still has the same query, ignoring surrounding spaces, so late
        // responses are cached but not shown.
        boolean current = query.trim().equals(searchInput.getText().toString().trim());

        // Caches only while the input is on screen and the response is successful with a non-empty
        // result. For example, a late "ibu" response that arrives after the user has typed "ibup"
        // is stored under "ibu" but leaves the list unchanged.
        if (searchInput.isShown() && drugNameResponse.isSuccessful() && drugNameResponse.getData() != null && drugNameResponse.getData().getResult() != null && !drugNameResponse.getData().getResult().isEmpty()) {
            // The cache key is the text the request was made for.
            medicineCache.put(query, drugNameResponse.getData().getResult());

            if (current) {
                hideStateViews();
                resultsAdapter.replaceItems(drugNameResponse.getData().getResult());
                if (!searchInput.isPopupShowing()) {
                    searchInput.showDropDown();
                }
            }
        } else if (response.getResponseCode() == 404) {
            medicineCache.put(query, new ArrayList<>());
            if (current) {
                showNoMatchState();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        dismissErrorDialog();
        showErrorDialog();
    }

    protected void dismissErrorDialog() {
        // Only a dialog that exists and is currently showing is dismissed.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

}
