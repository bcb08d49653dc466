// Stand-in for material-dialogs (com.afollestad.materialdialogs), which no registry serves.
package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs' DialogAction: which button was pressed.
 */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
