/*
 * Three task states, each with a lowercase label string.
 */
package app.code.ui;

public enum TaskStatus {
   RUNNING("running"),DONE("done"),FAILED("failed");
   
   TaskStatus(String label) {
      this.label = label;
   }

   public final String label;
}
