package com.ralrobex.spaceplus.base.db.auxiliary_clean;

/** A row of the accessibility rule table `action`. */
public class ActionParam {
}
