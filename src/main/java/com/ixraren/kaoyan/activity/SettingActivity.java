/*
 * Shows a date picker seeded from the saved exam date and writes every change straight back to
 * SharedPreferManager under STRING.KAOYAN_DATE. Reading and writing both go through Formater.DF,
 * so anything saved here parses again on the next open.
 */
package com.ixraren.kaoyan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.DatePicker;

import com.ixraren.kaoyan.R;
import com.ixraren.kaoyan.constant.STRING;
import com.ixraren.kaoyan.manager.SharedPreferManager;
import com.ixraren.kaoyan.utils.Formater;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Sets the exam date. Every change is saved at once; the home screen reads it again in onResume.
 */
public class SettingActivity extends Activity implements DatePicker.OnDateChangedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		Calendar calendar = Calendar.getInstance();
		// With nothing saved, the fallback string is the current year followed by "-12-24".
		String strDate = SharedPreferManager.getInstance().getString(STRING.KAOYAN_DATE,
				calendar.get(Calendar.YEAR) + "-" + "12-24");
		try {
			// If parsing fails, the stack trace is printed and the calendar keeps today's date.
			calendar.setTime(Formater.DF.parse(strDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DatePicker datePicker = findViewById(R.id.datePicker);
		// Calendar.MONTH is zero-based, like DatePicker's month, so it passes through unchanged.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), this);
	}

	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// monthOfYear is zero-based, as Calendar.set expects, so no shift is needed.
		calendar.set(year, monthOfYear, dayOfMonth);
		SharedPreferManager.getInstance().saveString(STRING.KAOYAN_DATE, Formater.DF.format(calendar.getTime()));
	}
}
