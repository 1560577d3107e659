/*
 * Robolectric test of the FAQ screen: it gathers every text under the content root, checks that
 * the title and a sample of questions and answers are among them, then checks that back finishes
 * the screen.
 */
package com.cyrozo.vpnproxy.freevpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {
    @Test
    public void showsTheQuestionsAndAnswersAndGoesBack() {
        FAQActivity activity = Robolectric.setupActivity(FAQActivity.class);

        List<String> shown = new ArrayList<>();
        collectTexts(activity.findViewById(android.R.id.content), shown);
        assertTrue(shown.contains(activity.getString(R.string.faq_tittle)));
        // A sample of titles and summaries is checked against the gathered texts.
        for (int title : new int[]{R.string.tittle_faq1, R.string.tittle_faq5, R.string.tittle_faq6,
                R.string.sum_faq1, R.string.sum_faq4, R.string.sum_faq6}) {
            assertTrue(shown.contains(activity.getString(title)));
        }

        // tap releases ButterKnife's debounce first, so the click is not swallowed.
        tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only TextViews are collected and their visibility is not checked, so a hidden text still
        // counts as shown.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
