// Stand-in for the FTPC host API: what the activity framework runs, an activity or the container of one.
package com.talvaria.activity;

public interface IActivity {
}
