/*
 * Derives codes from a string fpdm: recoginizeFplx picks a two-character type from fixed character
 * positions, and getDqdm extracts a four-digit area code. Per-area details live in the static
 * table dmMap, filled once by the static block with AreaInfo entries keyed by their own code.
 * getDqmc, getBaseUrl and getYmbb each look a code up there and return "" when it is absent, so
 * getDqdm's result can be passed straight to them.
 */
package com.miribex.cloud.common.utils;

import com.miribex.cloud.common.model.BaseJsonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FpxxUtil {
    /**
     * Holds only AreaInfo values; the methods of this class only read it after the static block
     * runs.
     */
    private static Map<String,FpxxUtil.AreaInfo> dmMap = new HashMap<>();

    public FpxxUtil() {
    }

    /**
     * A missing or null key yields "", never null; only exact keys match, so "1100" gives 北京 while
     * "1101" gives "".
     */
    public static String getDqmc(String dqbm) {
        return null != dmMap.get(dqbm) ? dmMap.get(dqbm).getDqmc() : "";
    }

    /**
     * Same lookup as getDqmc, returning the entry's dqwz.
     */
    public static String getBaseUrl(String dqbm) {
        return null != dmMap.get(dqbm) ? dmMap.get(dqbm).getDqwz() : "";
    }

    /**
     * Same lookup as getDqmc, returning the entry's ymbb.
     */
    public static String getYmbb(String dqbm) {
        return null != dmMap.get(dqbm) ? dmMap.get(dqbm).getYmbb() : "";
    }

    public static String getFplx(String fpdm) {
        return recoginizeFplx(fpdm);
    }

    /**
     * Returns a two-character code chosen by the length of fpdm and the characters at fixed
     * positions, or "99" when nothing matches. Twelve-character input yields "10", "03" or "11".
     * Any other length yields "01", "02", "04" or "99" from the character at index 7. A null fpdm
     * throws NullPointerException.
     */
    public static String recoginizeFplx(String fpdm) {
        // Exact twelve-character codes that give "10"; the list is rebuilt on every call.
        List<String> code = new ArrayList<>();
        code.add("144031539110");
        code.add("131001570151");
        code.add("133011501118");
        code.add("111001571071");
        code.add("111001471071");
        code.add("111001471072");
        code.add("111001571072");
        code.add("111001671071");
        code.add("111001671072");
        String c = "99";
        String b1;
        String b2;
        String b;
        // Rules run in order and the first match returns, so an earlier rule wins over a later
        // one.
        if (fpdm.length() == 12) {
            // b1 is the first character, b2 the last two, b the one at index 7.
            b1 = fpdm.substring(0, 1);
            b2 = fpdm.substring(10, 12);
            b = fpdm.substring(7, 8);
            int i;
            // Prefix rules on characters 1–4; when a prefix matches but its inner test fails,
            // control falls through to the list check instead of returning.
            if (fpdm.substring(1, 5).equals("3100")) {
                if (fpdm.substring(7, 10).equals("701")) {
                    c = "10";
                    return c;
                }
            } else if (fpdm.substring(1, 3).equals("33")) {
                if (b2.equals("18")) {
                    c = "10";
                    return c;
                }
            } else if (fpdm.substring(1, 5).equals("4403")) {
                // Example: "144031539110" has 4403 at 1–4, 15 at 5–6 and 39 at 7–8, so it returns
                // "10" here before the list, which also holds it.
                if (fpdm.substring(5, 7).equals("15") && fpdm.substring(7, 9).equals("39")) {
                    c = "10";
                    return c;
                }

                if (fpdm.substring(5, 7).equals("16") && fpdm.substring(10, 12).equals("11")) {
                    c = "10";
                    return c;
                }
            }

            for(i = 0; i < code.size(); ++i) {
                if (fpdm.equals(code.get(i))) {
                    c = "10";
                    return c;
                }
            }

            // A code starting with 0 and ending in 11 gives "10".
            if (c.equals("99") && b1.equals("0") && b2.equals("11")) {
                c = "10";
                return c;
            }

            // Anything left gives "03" when index 7 is 2, else "11"; e.g. "123456721234" fails
            // every earlier rule and returns "03".
            if (c.equals("99")) {
                if (b.equals("2")) {
                    c = "03";
                    return c;
                }

                c = "11";
            }
        } else {
            // Any length but twelve reads index 7 as a digit. A shorter string throws
            // StringIndexOutOfBoundsException and a character that isn't a digit throws
            // NumberFormatException. Digits 0, 4, 8 and 9 match no case and leave "99". Example:
            // "1500163160" has 1 at index 7, giving "01".
            int typeDigit = Integer.parseInt(fpdm.substring(7, 8));
            switch(typeDigit) {
                case 1:
                case 5:
                    c = "01";
                    break;
                case 2:
                case 7:
                    c = "02";
                    break;
                case 3:
                case 6:
                    c = "04";
            }
        }

        return c;
    }

    /**
     * Takes four characters: positions 1–4 for a twelve-character fpdm, 0–3 otherwise. Unless they
     * are one of the five codes listed, the last two become 00. Examples: "1234567890" gives
     * "1200", and a twelve-character code with 4403 at 1–4 keeps "4403". Each of the five kept
     * codes has its own dmMap entry. Input shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getDqdm(String fpdm) {
        String dqdm = null;
        if (fpdm.length() == 12) {
            dqdm = fpdm.substring(1, 5);
        } else {
            dqdm = fpdm.substring(0, 4);
        }

        if (!"2102".equals(dqdm) && !"3302".equals(dqdm) && !"3502".equals(dqdm) && !"3702".equals(dqdm) && !"4403".equals(dqdm)) {
            dqdm = dqdm.substring(0, 2) + "00";
        }

        return dqdm;
    }

    /**
     * Prints the type of a ten-character sample code, which comes out as "01".
     */
    public static void main(String[] args) {
        System.out.println(getFplx("1500163160"));
    }

    static {
        // Runs once when the class loads, before any lookup; each key equals the dqbm of its
        // entry.
        dmMap.put("1100", new FpxxUtil.AreaInfo("1100", "北京", "https://fpdk.bjsat.gov.cn", "3.0.10"));
        dmMap.put("1200", new FpxxUtil.AreaInfo("1200", "天津", "https://fpdk.tjsat.gov.cn", "3.0.09"));
        dmMap.put("1300", new FpxxUtil.AreaInfo("1300", "河北", "https://fpdk.he-n-tax.gov.cn:81", "3.0.09"));
        dmMap.put("1400", new FpxxUtil.AreaInfo("1400", "山西", "https://fpdk.tax.sx.cn", "3.0.09"));
        dmMap.put("1500", new FpxxUtil.AreaInfo("1500", "内蒙古", "https://fpdk.nm-n-tax.gov.cn", "3.0.09"));
        dmMap.put("2100", new FpxxUtil.AreaInfo("2100", "辽宁", "https://fpdk.tax.ln.cn", "3.0.09"));
        dmMap.put("2102", new FpxxUtil.AreaInfo("2102", "大连", "https://fpdk.dlntax.gov.cn/", "3.0.09"));
        dmMap.put("2200", new FpxxUtil.AreaInfo("2200", "吉林", "https://fpdk.jl-n-tax.gov.cn:4431", "3.0.09"));
        dmMap.put("2300", new FpxxUtil.AreaInfo("2300", "黑龙江", "https://fpdk.hl-n-tax.gov.cn", "3.0.09"));
        dmMap.put("3100", new FpxxUtil.AreaInfo("3100", "上海", "https://fpdk.tax.sh.gov.cn", "3.0.09"));
        dmMap.put("3200", new FpxxUtil.AreaInfo("3200", "江苏", "https://fpdk.jsgs.gov.cn:81", "3.0.09"));
        dmMap.put("3300", new FpxxUtil.AreaInfo("3300", "浙江", "https://fpdk.zjtax.gov.cn", "3.0.09"));
        dmMap.put("3302", new FpxxUtil.AreaInfo("3302", "宁波", "https://fpdk.nb-n-tax.gov.cn", "3.0.09"));
        dmMap.put("3400", new FpxxUtil.AreaInfo("3400", "安徽", "https://fpdk.ah-n-tax.gov.cn", "3.0.09"));
        dmMap.put("3500", new FpxxUtil.AreaInfo("3500", "福建", "https://fpdk.fj-n-tax.gov.cn", "3.0.09"));
        dmMap.put("3502", new FpxxUtil.AreaInfo("3502", "厦门", "https://fpdk.xm-n-tax.gov.cn", "3.0.09"));
        dmMap.put("3600", new FpxxUtil.AreaInfo("3600", "江西", "https://fpdk.jxgs.gov.cn", "3.0.09"));
        dmMap.put("3700", new FpxxUtil.AreaInfo("3700", "山东", "https://fpdk.sd-n-tax.gov.cn", "3.0.09"));
        dmMap.put("3702", new FpxxUtil.AreaInfo("3702", "青岛", "https://fpdk.qd-n-tax.gov.cn", "3.0.09"));
        dmMap.put("4100", new FpxxUtil.AreaInfo("4100", "河南", "https://fpdk.ha-n-tax.gov.cn", "3.0.09"));
        dmMap.put("4200", new FpxxUtil.AreaInfo("4200", "湖北", "https://fpdk.hb-n-tax.gov.cn", "3.0.09"));
        dmMap.put("4300", new FpxxUtil.AreaInfo("4300", "湖南", "https://fpdk.hntax.gov.cn", "3.0.09"));
        dmMap.put("4400", new FpxxUtil.AreaInfo("4400", "广东", "https://fpdk.gd-n-tax.gov.cn", "3.0.09"));
        dmMap.put("4403", new FpxxUtil.AreaInfo("4403", "深圳", "https://fpdk.szgs.gov.cn", "3.0.09"));
        dmMap.put("4500", new FpxxUtil.AreaInfo("4500", "广西", "https://fpdk.gxgs.gov.cn", "3.0.09"));
        dmMap.put("4600", new FpxxUtil.AreaInfo("4600", "海南", "https://fpdk.hitax.gov.cn", "3.0.09"));
        dmMap.put("5000", new FpxxUtil.AreaInfo("5000", "重庆", "https://fpdk.cqsw.gov.cn", "3.0.09"));
        dmMap.put("5100", new FpxxUtil.AreaInfo("5100", "四川", "https://fpdk.sc-n-tax.gov.cn", "3.0.09"));
        dmMap.put("5200", new FpxxUtil.AreaInfo("5200", "贵州", "https://fpdk.gz-n-tax.gov.cn", "3.0.09"));
        dmMap.put("5300", new FpxxUtil.AreaInfo("5300", "云南", "https://fpdk.yngs.gov.cn", "3.0.09"));
        dmMap.put("5400", new FpxxUtil.AreaInfo("5400", "西藏", "https://fpdk.xztax.gov.cn", "3.0.09"));
        dmMap.put("6100", new FpxxUtil.AreaInfo("6100", "陕西", "https://fprzweb.sn-n-tax.gov.cn", "3.0.09"));
        dmMap.put("6200", new FpxxUtil.AreaInfo("6200", "甘肃", "https://fpdk.gs-n-tax.gov.cn", "3.0.09"));
        dmMap.put("6300", new FpxxUtil.AreaInfo("6300", "青海", "http://fpdk.qh-n-tax.gov.cn", "3.0.09"));
        dmMap.put("6400", new FpxxUtil.AreaInfo("6400", "宁夏", "https://fpdk.nxgs.gov.cn", "3.0.09"));
        dmMap.put("6500", new FpxxUtil.AreaInfo("6500", "新疆", "https://fpdk.xj-n-tax.gov.cn", "3.0.09"));
    }

    /**
     * Holds the four values of one dmMap entry; the table builds each with the four-argument
     * constructor.
     */
    public static class AreaInfo extends BaseJsonModel {
        private String dqbm;
        private String dqmc;
        private String dqwz;
        private String ymbb;

        public String getDqbm() {
            return this.dqbm;
        }

        public void setDqbm(String dqbm) {
            this.dqbm = dqbm;
        }

        public String getDqmc() {
            return this.dqmc;
        }

        public void setDqmc(String dqmc) {
            this.dqmc = dqmc;
        }

        public String getDqwz() {
            return this.dqwz;
        }

        public void setDqwz(String dqwz) {
            this.dqwz = dqwz;
        }

        public String getYmbb() {
            return this.ymbb;
        }

        public void setYmbb(String ymbb) {
            this.ymbb = ymbb;
        }

        public AreaInfo() {
        }

        public AreaInfo(String dqbm, String dqmc, String dqwz, String ymbb) {
            this.dqbm = dqbm;
            this.dqmc = dqmc;
            this.dqwz = dqwz;
            this.ymbb = ymbb;
        }
    }
}
