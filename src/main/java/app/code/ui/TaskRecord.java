/*
 * Immutable record of a task's name, brand, product and model strings, its TaskStatus, start and
 * end times, a stack trace string, exit code, output and an active flag.
 */
package app.code.ui;

import kotlin.jvm.internal.Intrinsics;


/** A task entry with its status and timing. */
public final class TaskRecord {
   /**
    * Only name and model are null-checked; brand, product, status, stackTrace and output may be
    * null, and active is stored as isActive.
    */
   public TaskRecord(String name, String brand, String product, String model, 
   	TaskStatus status, long startTime, long endTime, String stackTrace, int exitCode, String output, boolean active) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(model, "model");
      this.name = name;
      this.brand = brand;
      this.product = product;
      this.model = model;
      this.status = status;
      this.startTime = startTime;
      this.endTime = endTime;
      this.stackTrace = stackTrace;
      this.exitCode = exitCode;
      this.output = output;
      this.isActive = active;
   }

	public final String name;
	public final String brand;
	public final String product;
	public final String model;
	public final TaskStatus status;
	public final long startTime;
	public final long endTime;
	public final String stackTrace;
	public final int exitCode;
	public final String output;
	public final boolean isActive;
	
}
