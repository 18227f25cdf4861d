package co.ralbevio.mobile.push.sdk.queue;

import co.ralbevio.mobile.push.sdk.db.Table;

/**
 * A table that holds a task queue: one row per task, with an "idcol" row id, the "task" (the
 * listener's class name) and the "extra" (its arguments as a JSON object).
 */
public interface TasksTable extends Table {
}
