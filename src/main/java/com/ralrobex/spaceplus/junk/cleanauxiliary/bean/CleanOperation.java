package com.ralrobex.spaceplus.junk.cleanauxiliary.bean;

import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.ralrobex.spaceplus.junk.sysclean.action.ActionInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.RomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.database.schema.AppDatabase;

/**
 * One system-cache clean operation of the accessibility rule database: a row of the rom table
 * (the page to open and the actions to run on it) for the ROM this device matches.
 */
public class CleanOperation {
    public int romId;
    public String title;
    public String intentAction;
    public String actionIds;
    /** 0 until the operation ran, then its result code. */
    public int status;

    /**
     * The operations of the ROM whose feature rows all match this device; a ROM without feature
     * rows is the default, used when no other matches.
     */
    public static List<CleanOperation> loadForDevice() {
        AppDatabase db = AppDatabase.getInstance();
        List<Integer> matched = new ArrayList<>();
        List<Integer> defaults = new ArrayList<>();
        try (Cursor roms = db.rawQuery("select distinct rom_id from rom", null)) {
            while (roms.moveToNext()) {
                int romId = roms.getInt(0);
                int features = 0;
                boolean all = true;
                try (Cursor c = db.rawQuery("select [key], [value], [condition] from feature where rom_id = ?",
                        new String[]{String.valueOf(romId)})) {
                    while (c.moveToNext()) {
                        features++;
                        all &= matches(c.getString(0), c.getString(1), c.getString(2));
                    }
                }
                if (features == 0) {
                    defaults.add(romId);
                } else if (all) {
                    matched.add(romId);
                }
            }
        }
        List<Integer> chosen = matched.isEmpty() ? defaults : matched;
        List<CleanOperation> list = new ArrayList<>();
        for (int romId : chosen) {
            try (Cursor c = db.rawQuery("select rom_id, title, intent_action, action_id from rom where rom_id = ? order by _id",
                    new String[]{String.valueOf(romId)})) {
                while (c.moveToNext()) {
                    CleanOperation op = new CleanOperation();
                    op.romId = c.getInt(0);
                    op.title = c.getString(1);
                    op.intentAction = c.getString(2);
                    op.actionIds = c.getString(3);
                    list.add(op);
                }
            }
        }
        return list;
    }

    private static boolean matches(String key, String value, String condition) {
        String actual;
        if ("brand".equalsIgnoreCase(key)) {
            actual = Build.BRAND;
        } else if ("manufacturer".equalsIgnoreCase(key)) {
            actual = Build.MANUFACTURER;
        } else if ("model".equalsIgnoreCase(key)) {
            actual = Build.MODEL;
        } else if ("sdk".equalsIgnoreCase(key)) {
            actual = String.valueOf(Build.VERSION.SDK_INT);
        } else {
            return false;
        }
        if (actual == null || value == null) {
            return false;
        }
        if ("contains".equalsIgnoreCase(condition)) {
            return actual.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        }
        return actual.equalsIgnoreCase(value);
    }

    /** The rules handed to the clean broker: one RomInfo per operation with its actions in order. */
    public static ArrayList<RomInfo> createOperations(List<CleanOperation> operations) {
        ArrayList<RomInfo> roms = new ArrayList<>();
        if (operations == null) {
            return roms;
        }
        AppDatabase db = AppDatabase.getInstance();
        for (CleanOperation op : operations) {
            List<ActionInfo> actions = new ArrayList<>();
            for (String id : TextUtils.split(op.actionIds == null ? "" : op.actionIds, ",")) {
                try (Cursor c = db.rawQuery("select action_id, locate_node_item_index, locate_node_string_id, locate_node_id_name, action_desc from action where action_id = ?",
                        new String[]{id.trim()})) {
                    if (c.moveToFirst()) {
                        int index = TextUtils.isEmpty(c.getString(1)) ? 0 : Integer.parseInt(c.getString(1));
                        actions.add(new ActionInfo(Integer.parseInt(c.getString(0)), 16, 1 | 1 << 1, true, index,
                                null, c.getString(2), c.getString(3)));
                    }
                }
            }
            roms.add(new RomInfo(op.romId, 0, actions));
        }
        return roms;
    }

    public static ArrayList<RomInfo> buildFor(List<CleanOperation> operations) {
        return createOperations(operations);
    }

    /** Records the result of one operation, or of the whole clean on every operation. */
    public static void applyResult(List<CleanOperation> operations, ResultInfo info) {
        if (operations == null || info == null) {
            return;
        }
        for (CleanOperation op : operations) {
            if (info.operationId < 0) {
                op.status = info.statusCode;
            } else if (info.operationId == op.romId && op.status == 0) {
                op.status = info.statusCode;
                break;
            }
        }
    }

    /** The texts of an action in the device's language, English when it has none. */
    public static List<String> loadTexts(int actionId) {
        List<String> texts = new ArrayList<>();
        String[] languages = {Locale.getDefault().getLanguage(), "en"};
        for (String language : languages) {
            try (Cursor c = AppDatabase.getInstance().rawQuery(
                    "select t.text_value from action_text a join text t on a.text_id = t.text_id where a.action_id = ? and t.language = ?",
                    new String[]{String.valueOf(actionId), language})) {
                while (c.moveToNext()) {
                    texts.add(c.getString(0));
                }
            }
            if (!texts.isEmpty()) {
                break;
            }
        }
        return texts;
    }
}
