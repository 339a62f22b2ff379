package unnamed;

public interface KeyConstants {
  String PRIMARY_KEY = StringDecryptor.decode("");
  String SECONDARY_KEY = StringDecryptor.decode("");
}
