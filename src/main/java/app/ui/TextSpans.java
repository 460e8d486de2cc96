/*
 * Builds styled CharSequences for TextViews. The helpers join paragraphs, raise
 * registered-trademark signs, format pre-effective banners and info text from AppSession dates and
 * plan names, make bullet lists and style the Contact Us header. buildLinkText appends a
 * PrivacyLinkSpan link. Styled ranges are located by searching the formatted text for ':', '!' or
 * a fixed tail length, so the string resources and templates must keep those characters where the
 * code expects them.
 */
package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.TextAppearanceSpan;

import androidx.core.content.ContextCompat;

import app.base.InjectableActivity;
import app.contentsync.RemoteConfigUpdater;
import app.member.state.AppSession;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.BaselineAdjustSpan;

import java.util.List;
import java.util.Locale;

public abstract class TextSpans {
    public static CharSequence joinParagraphs(String[] paragraphs) {
        String sep = "\n\n";
        CharSequence cs = "";
        int lastIndex = paragraphs.length - 1;
        for (int i=0; i<paragraphs.length; i++) {
            // Separators go only between entries, so {"a","b"} yields "a\n\nb". An empty array
            // skips the loop and returns "".
            cs = TextUtils.concat(cs, paragraphs[i], i == lastIndex ? "" : sep);
        }
        return cs;
    }

    public static CharSequence markRegisteredSymbols(String bs) {
        SpannableString ss = new SpannableString(bs);
        final String sym = "\u00AE";
        // The search resumes one past each match, so every ® gets its own span, and a string
        // without one is returned unstyled.
        int textPos = bs.indexOf(sym);
        while (textPos >= 0) {
            BaselineAdjustSpan bas = new BaselineAdjustSpan(.7f);
            ss.setSpan(bas, textPos, textPos+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textPos = bs.indexOf(sym, textPos + 1);
        }
        return ss;
    }

    public static CharSequence getPreEffectiveBanner(Context context) {
        SpannableString bannerSpan;
        long days = DateFormatter.daysUntil(AppSession.getProfilePreEffectiveDate());
        // Any value below 2 uses the tomorrow wording, including 0 and negative results.
        if(days < 2) {
            bannerSpan = new SpannableString(String.format(Locale.ENGLISH,
                    context.getString(R.string.pre_eff_banner_tomorrow),
                    AppSession.getPlanOptionName()));
        }
        else {
            String effectiveDateString = DateFormatter.formatLongDate(AppSession.getProfilePreEffectiveDate());
            bannerSpan = new SpannableString(String.format(Locale.ENGLISH,
                            context.getString(R.string.pre_eff_banner_date),
                            AppSession.getPlanOptionName(), effectiveDateString));
        }

        TextAppearanceSpan tas = new TextAppearanceSpan(context, R.style.PreEffectiveBannerText);
        // The style covers the text after the first colon. With no colon, indexOf gives -1, so the
        // span starts at 0 and covers the whole banner.
        int colonIndex = bannerSpan.toString().indexOf(":");
        bannerSpan.setSpan(tas, colonIndex + 1, bannerSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bannerSpan;
    }

    public static CharSequence getPreEffectiveInfo2(Context context) {
        CharSequence infoSpan = new SpannableString("");

        long days = DateFormatter.daysUntil(AppSession.getProfilePreEffectiveDate());
        // A result of -1 is only logged and the empty span is returned; other negative values fall
        // into the final else branch.
        if (days == -1) {
            FepLog.logDebug( "--> getPreEffectiveInfo(): Something wrong with effective date data!");
        }
        else if(days == 0 || days == 1) {
            infoSpan = new SpannableString(String.format(Locale.ENGLISH,
                    context.getString(R.string.pre_eff_tomorrow_msg), AppSession.getPlanOptionName()));

            //second span bold large
            CharSequence charSequence = infoSpan;
            TextAppearanceSpan tas = new TextAppearanceSpan(context, R.style.PreEffectiveInfoStyleLarge);
            // The large style covers only the last eight characters of the formatted message.
            int index1 = charSequence.length()-8;
            int index2 = infoSpan.length();
            ((SpannableString) infoSpan).setSpan(tas,index1,index2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else {
            String effectiveDateString = DateFormatter.formatLongDateOrEmpty(AppSession.getProfilePreEffectiveDate());
            infoSpan = new SpannableString(
                    String.format(Locale.ENGLISH,
                            context.getString(R.string.pre_eff_date_msg),
                            days, AppSession.getPlanOptionName(), effectiveDateString));

            //first span bold large
            CharSequence charSequence = infoSpan;
            TextAppearanceSpan tasLarge = new TextAppearanceSpan(context, R.style.PreEffectiveInfoStyleLarge);
            int indexLarge1 = 0;
            // Everything up to and including the first '!' is large. Without a '!' the range is 0
            // to 0 and nothing is styled.
            int indexLarge2 = charSequence.toString().indexOf("!")+1;
            ((SpannableString) infoSpan).setSpan(tasLarge,indexLarge1,indexLarge2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //second span regular small
            TextAppearanceSpan tasSmall = new TextAppearanceSpan(context, R.style.PreEffectiveInfoStyleSmall);
            // Everything after the first colon is small; with no colon the small style covers the
            // whole text.
            int indexSmall1 = charSequence.toString().indexOf(":")+1;
            int indexSmall2 = infoSpan.length();
            ((SpannableString) infoSpan).setSpan(tasSmall,indexSmall1,indexSmall2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return infoSpan;
    }

    public static CharSequence buildBulletList(Context context, List<String> bulletStrings, int indent) {
        CharSequence paragraphs = "";
        for (int i=0; i<bulletStrings.size(); i++) {
            String eachString = bulletStrings.get(i);
            // Each item is a bullet and two spaces. Only the last item has no trailing newline, so
            // the list does not end with an empty line.
            SpannableString ss = new SpannableString("\u2022  " + eachString + (i==bulletStrings.size()-1 ? "" : "\n"));
            // Only the bullet character, range 0 to 1, gets the primary color.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LeadingMarginSpan.Standard(0, indent) leaves the first line flush and indents
            // wrapped lines by indent pixels.
            ss.setSpan(new LeadingMarginSpan.Standard(0, indent), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            paragraphs = TextUtils.concat(paragraphs, ss);
        }
        return paragraphs;
    }

    public static SpannableString getContactUsHeader(Context context) {
        // A literal backslash-n in the remote template is turned into a real newline before the
        // placeholder is filled.
        String template = RemoteConfigUpdater.getContactUsHeaderText().replace("\\n", "\n");
        String keyword  = context.getString(R.string.app_name);
        String plainText = template.replace("^appName^", keyword);
        // The styled range is the last keyword.length() characters, which is where the app name
        // lands when ^appName^ ends the template.
        int    appNamepos = plainText.length() - keyword.length();
        SpannableString headerSpan = new SpannableString(plainText);
        TextAppearanceSpan tas = new TextAppearanceSpan(context, R.style.ContactUsHeader);
        headerSpan.setSpan(tas, appNamepos, headerSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return headerSpan;
    }

    public static CharSequence buildLinkText(InjectableActivity host, String intro, String title, String url) {
        CharSequence partialAboutLink = null;
        if (!TextUtils.isEmpty(url)) {
            final String linkTitle = TextUtils.isEmpty(title) ?
                    " " + url :       // fall back to the url when no link title is given
                    " " + title;
            SpannableString spannableString = new SpannableString(linkTitle);
            PrivacyLinkSpan linkSpan = new PrivacyLinkSpan(host, url);
            spannableString.setSpan(linkSpan, 0, linkTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            partialAboutLink = spannableString;
        }
        // An empty or null url adds no link, and the result is just intro.
        return TextUtils.concat(intro, partialAboutLink == null ? "" : partialAboutLink);
    }
}
