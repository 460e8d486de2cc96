/*
 * Handles one glossary content request, chosen by the glossaryType string given at construction:
 * MEDICAL_CLAIMS_GLOSSARY selects medical, and any other value selects pharmacy. A valid response
 * sets the matching header to success, keeps the glossary in AppSession and stores it under the
 * matching key. An error sets that header to fail and writes an empty string preference under the
 * matching key. An invalid response returns without touching headers or storage.
 */
package app.content;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.data.glossary.GlossaryEnvelope;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

class GlossaryCallback extends DisposableObserver<GlossaryEnvelope> {
        
    final long startTime;
    /**
     * Compared case-insensitively against MEDICAL_CLAIMS_GLOSSARY; any other value, including a
     * misspelling, selects the pharmacy header and keys. A null value would throw at the first
     * comparison.
     */
    final String glossaryType;

    GlossaryCallback(long startTime, String glossaryType) {
        this.startTime = startTime;
        this.glossaryType = glossaryType;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Glossary " + this.glossaryType + "): Success: " + (stopTime - startTime) + " msec");
        FepLog.logDebug("--> /get-content-by-id(Glossary " + this.glossaryType + "): onError(): " + err);

        Map<String, String> map = AppSession.getHeaders();
        // For example, "medical_claims_glossary" matches, so glossaryContentMedical is set to
        // fail. "PHARMACY" does not match, so glossaryContentPharmacy gets it.
        map.put(glossaryType.equalsIgnoreCase("MEDICAL_CLAIMS_GLOSSARY") ? "glossaryContentMedical" : "glossaryContentPharmacy", "fail");
        AppSession.setHeaders(map);

        // The same test is repeated to pick the preference key, so the header and the written
        // value refer to the same glossary.
        if (glossaryType.equalsIgnoreCase("MEDICAL_CLAIMS_GLOSSARY")) {
            AppSession.putStringPref("DataService.glossaryContentResponse.medical", "");
        } else {
            AppSession.putStringPref("DataService.glossaryContentResponse.pharmacy", "");
        }
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(Glossary " + this.glossaryType + "): onComplete(): ");
    }

    @Override
    public void onNext(GlossaryEnvelope value) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Glossary " + this.glossaryType + "): Success: " + (stopTime - startTime) + " msec");
        FepLog.logDebug("--> /get-content-by-id(Glossary " + this.glossaryType + "): onNext(): " + value);

        // Unlike onError, invalid content leaves this glossary's header unset and keeps any
        // previously stored value.
        if (!value.isSuccessful() || value.getData() == null || value.getData().getEntries() == null) {
            return;
        }

        Map<String, String> map = AppSession.getHeaders();
        // The header uses the same ternary as onError, so success and fail for one glossary share
        // a single key.
        map.put(glossaryType.equalsIgnoreCase("MEDICAL_CLAIMS_GLOSSARY") ? "glossaryContentMedical" : "glossaryContentPharmacy", "success");
        AppSession.setHeaders(map);

        // Each branch updates both the in-memory glossary and the stored copy for one type; the
        // other glossary's state is untouched.
        if (glossaryType.equalsIgnoreCase("MEDICAL_CLAIMS_GLOSSARY")) {
            AppSession.setMedicalGlossary(value);
            AppSession.storeResponse("DataService.glossaryContentResponse.medical", value);
        } else {
            AppSession.setPharmacyGlossary(value);
            AppSession.storeResponse("DataService.glossaryContentResponse.pharmacy", value);
        }

        // The response is logged as Remote only after it has been stored.
        FepLog.logDebug("Glossary Content " + this.glossaryType + " Response (Remote): " + value);
    }
}
