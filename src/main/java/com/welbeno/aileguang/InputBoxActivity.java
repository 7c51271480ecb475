/*
 * Edits a single value described by intent extras (Title, InputType, InputValue, MaxLength,
 * MaxLines, CheckIcon) and returns the trimmed text as "ResultValue" with RESULT_OK when the right
 * button is pressed. InputType 0 is text, optionally capped to MaxLines visible lines, 1 is
 * numeric and 2 is a phone number checked by Validator on submit. The left button finishes without
 * setting a result.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.ui.MyTopBar;
import com.rockerhieu.emojicon.EmojiconEditText;

public class InputBoxActivity extends BaseActivity implements View.OnClickListener{
	private EmojiconEditText edtInput;
	private int MaxLength;
	private int MaxLines;
	private boolean CheckIcon;
	/**
	 * Set only for InputType 2 and read on submit to require a valid phone number.
	 */
	private boolean isphone =false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inputbox);
		// The caller must pass extras; getExtras() returns null otherwise and this line throws.
		String sTitle= getIntent().getExtras().getString("Title", "");
		int iInputType = getIntent().getExtras().getInt("InputType",0);
		String sInputValue = getIntent().getExtras().getString("InputValue", "");
		MaxLength = getIntent().getExtras().getInt("MaxLength", 0);
		MaxLines = getIntent().getExtras().getInt("MaxLines", 0);
		CheckIcon = getIntent().getExtras().getBoolean("CheckIcon", false);
		MyTopBar myTopBar = new MyTopBar(this);
		myTopBar.setTitleText(sTitle);
		myTopBar.setupRightView(getString(R.string.submit),this);
		myTopBar.getLeftView().setVisibility(View.VISIBLE);
		myTopBar.getLeftView().setOnClickListener(this);
		edtInput =(EmojiconEditText)findViewById(R.id.edt_input);
		// setMaxEms limits the field's width in ems, not the character count; the count is limited
		// by the filter below.
		if (MaxLength >0){
			edtInput.setMaxEms(MaxLength);
			edtInput.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			edtInput.setSingleLine(false);
			edtInput.setHorizontallyScrolling(false);//再次设置多行才生效
		}
		edtInput.setText(sInputValue);
		if (MaxLength >0){
			// Set after the value is shown, so a longer stored value is kept and only typing is limited.
			edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MaxLength)});
		}
		Utils.fixRightAutoFocus(edtInput);
		// The switch sets the final input type, replacing the multi-line type set above for
		// MaxLength.
		switch (iInputType) {
		case 0:
			edtInput.setInputType(InputType.TYPE_CLASS_TEXT);
			// Multi-line text sized to MaxLines rows at 100 px each: 3 lines gives a 300 px tall
			// field.
			if (MaxLines >0) {
				//如果EditText设置的最大行数为3行，在第4行时，光标的位置明明在第三行，却限制不让输入了
				edtInput.setMaxLines(MaxLines);
				edtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				edtInput.setSingleLine(false);
				edtInput.setGravity(Gravity.START);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		    			RelativeLayout.LayoutParams.MATCH_PARENT, MaxLines *100);
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// The cast applies after the multiply: a scaledDensity of 2.75 gives a 27 px margin.
				int n = (int)(dm.scaledDensity*10);
				lp.setMargins(n, 0, n, 0);
				edtInput.setLayoutParams(lp);
				// When wrapping pushes the text past MaxLines, one character is removed: the one
				// before a collapsed caret inside the text, otherwise the last. "abcd" with the
				// caret at 2 becomes "acd". setText triggers this watcher again, so characters
				// keep being removed until the text fits, and the caret then sits at the end.
				edtInput.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {				
					}			
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {				
					}					
					@Override
					public void afterTextChanged(Editable s) {
						int lines = edtInput.getLineCount();
						if(lines > MaxLines){
							String str = s.toString();
							int cursorStart = edtInput.getSelectionStart();
							int cursorEnd = edtInput.getSelectionEnd();
							// The caret must sit strictly inside the text with a character before
							// it; a selection or a caret at the start or end falls through to
							// removing the last character.
							if(cursorStart == cursorEnd && cursorStart < str.length() && cursorStart >= 1){
								str = str.substring(0, cursorStart -1)+str.substring(cursorStart);
							}else {
								str = str.substring(0, s.length()-1);
							}
							edtInput.setText(str);
							edtInput.setSelection(edtInput.getText().length());
						}													
					}
				});
			}
			
			break;
		case 1:
			edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 2:
			edtInput.setInputType(InputType.TYPE_CLASS_PHONE);
			isphone = true;
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_left_btn:
			finish();
			break;
		
		case R.id.top_right_view:
			// An empty phone field is accepted; a non-empty one must pass Validator.isPhoneNumber
			// or the submit is dropped.
			if (isphone && !edtInput.getText().toString().trim().equals("") && !Validator.isPhoneNumber(this,edtInput.getText().toString() .trim())) {
				return;
			}
			// When CheckIcon is set, text with emoji is refused with a toast and the screen stays
			// open.
			if (CheckIcon && Utils.containsEmoji(edtInput.getText().toString().trim())) {
					Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
					return;
			}
			Intent intent =new Intent();
			// The returned value is trimmed, just as the checks above see it.
			intent.putExtra("ResultValue", edtInput.getText() .toString().trim());
			setResult(RESULT_OK, intent);
			finish();	
			break;
		}
	}


}
