package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.List;

/**
 * Parses a list of public suffix rules
 */
@GwtCompatible
public final class PublicSuffixRulesParser {
    private static final Joiner labelJoiner = Joiner.on("");

    private static CharSequence reverse2(CharSequence fullDomain) {
        return new StringBuilder(fullDomain).reverse();
    }

    private static int parseRule(List<CharSequence> labels, CharSequence line, int ruleStart, ImmutableMap.Builder<String, PublicSuffixType> suffixesBuilder) {
        //how far did we get before finding a separator char?
        int labelLength = 0;

        char currentChar = 0;
        for (int p = ruleStart, lineLength = line.length(); p < lineLength; p++) {
            currentChar = line.charAt(p);
            if (currentChar == '&' || currentChar == '?' || currentChar == '!' || currentChar == ':' || currentChar == ',') {
                break;
            } else {
                labelLength += 1;
            }
        }
        int ruleEnd = ruleStart + labelLength;
        labels.add(0, reverse2(line.subSequence(ruleStart, ruleEnd)));
        if (currentChar == '!' || currentChar == '?' || currentChar == ':' || currentChar == ',') {
            String domain = labelJoiner.join(labels);
            if (domain.length() > 0) {
                suffixesBuilder.put(domain, PublicSuffixType.fromCode(currentChar));
            }
        }
        ruleEnd += 1;
        if (currentChar != '?' && currentChar != ',') {
            while (ruleEnd < line.length()) {
                ruleEnd += parseRule(labels, line, ruleEnd, suffixesBuilder);
                if (line.charAt(ruleEnd) == '?' || line.charAt(ruleEnd) == ',') {
                    ruleEnd += 1;
                    break;
                }
            }
        }
        labels.remove(0);
        return ruleEnd - ruleStart;
    }

    /**
     * Parses a rule file and returns a map of rules in which the keys are the domain names
     * and the values are the public suffix types.
     *
     * @param fileData the string contents of a rules file
     * @return an immutable map in which the keys are domain names and the values public suffix types
     */
    public static ImmutableMap<String, PublicSuffixType> parse(CharSequence fileData) {
        ImmutableMap.Builder<String, PublicSuffixType> publicSuffixesBuilder = ImmutableMap.builder();
        List<CharSequence> labels = Lists.o0OO00oO();
        int ruleStart = 0;
        while (ruleStart < fileData.length()) {
            ruleStart += parseRule(labels, fileData, ruleStart, publicSuffixesBuilder);
        }
        return publicSuffixesBuilder.o0Ooo000();
    }
}
