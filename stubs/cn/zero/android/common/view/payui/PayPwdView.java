package cn.zero.android.common.view.payui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for cn.zero.android.common's PayPwdView: a small working replacement of the library's
 * payment password entry written from its callers. It holds one masked number field of at most
 * {@link #LENGTH} characters; as soon as it holds {@link #LENGTH} digits, the
 * {@link InputCallBack} given with {@link #setInputCallBack} is told the digits, once.
 */
public class PayPwdView extends LinearLayout {

    /** Number of digits in a payment password. */
    public static final int LENGTH = 6;

    /** Told the password once all its digits are typed. */
    public interface InputCallBack {
        void onInputFinish(String result);
    }

    private final EditText input;
    private InputCallBack callBack;
    private boolean finished;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.setSingleLine(true);
        input.setGravity(Gravity.CENTER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int before, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!finished && callBack != null && text.length() == LENGTH && allDigits(text)) {
                    finished = true;
                    callBack.onInputFinish(text);
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets who is told the password. */
    public void setInputCallBack(InputCallBack callBack) {
        this.callBack = callBack;
    }

    /** The password field, e.g. to give it focus. */
    public EditText getInputView() {
        return input;
    }

    private static boolean allDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
