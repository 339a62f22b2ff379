package unnamed

data class StatusCode(val code: Int) {
    override fun toString(): String =
        StringDecryptor.decrypt("") + code + ")"
}
