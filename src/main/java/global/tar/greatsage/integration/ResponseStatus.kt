package global.tar.greatsage.integration

/**
 * States a drafted response can hold. The trailing comments give each meaning.
 */
enum class ResponseStatus {
    PENDING,    // Waiting for approval
    APPROVED,   // User approved
    REJECTED,   // User rejected
    SENT,       // Successfully sent
    FAILED      // Send failed
}
