package com.ralrobex.spaceplus.cpucool.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.result.R;

import app.ui.PrefsUtils;
import app.ui.ResourceUtils;

/**
 * "Save power" screen of the result page's save card: the cooling circles of BoostCoolView and
 * the battery minutes the card showed (kept under "result_boost_cool_int").
 */
public class BoostCoolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost_cool_activity);
        int minutes = PrefsUtils.getInt2("result_boost_cool_int", 1);
        ((TextView) findViewById(R.id.boost_cool_power)).setText(ResourceUtils.getFormattedString(R.string.base_saves_min_power, minutes));
        findViewById(R.id.cpu_cool_back).setOnClickListener(v -> finish());
    }
}
