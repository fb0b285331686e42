/*
 * Upload task whose scheduling is left to the TaskHandler passed to the superclass. When executed,
 * it calls checkState on the measurement service, logs a verbose line, and then starts uploadData
 * on the upload service.
 */
package app.core;

public final class DelayedUploadRunnable extends DelayedTask2 {
    public final MeasurementService measurementService;
    public final UploadService uploadService;

    public DelayedUploadRunnable(MeasurementService measurementService, TaskHandler taskHandler, UploadService uploadService) {
        super(taskHandler);
        this.measurementService = measurementService;
        this.uploadService = uploadService;
    }

    @Override
    public final void execute() {
        measurementService.checkState();
        measurementService.getLogger().verbose().log("Starting upload from DelayedRunnable");
        uploadService.uploadData();
    }
}
