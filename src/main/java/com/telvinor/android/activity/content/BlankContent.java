package com.telvinor.android.activity.content;

/** The content of a screen that shows no layout of its own, only its dialogs. */
public class BlankContent {
}
