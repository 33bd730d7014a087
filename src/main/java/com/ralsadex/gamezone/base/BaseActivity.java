package com.ralsadex.gamezone.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the game zone's screens. (The cleaner's com.ralrobex.spaceplus.base.BaseActivity is
 * another contract: its public handleBack() clashes with GameReportActivity's private one.)
 */
public class BaseActivity extends AppCompatActivity {
}
