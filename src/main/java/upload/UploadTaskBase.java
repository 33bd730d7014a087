package upload;

/** Base of the upload tasks a DataHub manager runs; a task drives one UploadStateMachine. */
public abstract class UploadTaskBase {
}
