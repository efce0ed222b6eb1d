/*
 * Converts between 1-based line port numbers (1 to 48) and interface indexes for several interface
 * layers, each layer occupying its own contiguous block. Each block's start comes from a getMin
 * method that adds a per-module margin (1 for module 5, 0 otherwise) to a fixed base. Its end
 * comes from a getMax method that narrows the block to 24 ports for modules 7 and 8 and to 16 for
 * modules 9 and 10. The forward and reverse mappers return -1 when out of range, and
 * getProfileIndexByLinePortIndex builds on the DSL forward mapping.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.util;

public class
    AMAIndexUtil
{
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public static final int
    getDslIfIndexByLinePortIndex(int linePortIndex,int moduleId)
    {
        // Module 5 uses the 1021SD constant 6, which equals getMinDslIfIndex(5), so both branches
        // agree: port 3 gives 8 for module 5 and 7 for module 1.
        if(moduleId == 5) {
            if( linePortIndex<1 || linePortIndex>48 )
                return(-1);
            return linePortIndex+get1021SDMinDslIfIndex()-1;
        }
        
        // This check is the same 1 to 48 for every module; only the reverse mapping applies the
        // narrower per-module maxima.
        if( linePortIndex<1 || linePortIndex>48 )
            return(-1);
        return(linePortIndex+getMinDslIfIndex(moduleId)-1);
    }

    public static final int
    getLinePortIndexByDslIfIndex(int dslIfIndex,int moduleId)
    {
        // Inverse of the forward mapping: module 5 accepts 6 to 53, so ifIndex 8 gives port 3, and
        // any index outside the block, including one from another layer, yields -1.
        if(moduleId == 5) {
            if( dslIfIndex<get1021SDMinDslIfIndex()||dslIfIndex>get1021SDMaxDslIfIndex() )
                return(-1);
            return(dslIfIndex-get1021SDMinDslIfIndex()+1);
        }
        
        // For module 7 the block is 5 to 28, so 29 returns -1 while 28 returns port 24.
        if( dslIfIndex<getMinDslIfIndex(moduleId)|| 
            dslIfIndex>getMaxDslIfIndex(moduleId) )
            return(-1);
        return(dslIfIndex-getMinDslIfIndex(moduleId)+1);
    }

    public static final int
    getDsliIfIndexByLinePortIndex(int linePortIndex,int moduleId)
    {
        if(moduleId == 5) {
            if( linePortIndex<1 || linePortIndex>48 )
                return(-1);
            // Port 1 on module 5 gives 54, the first index after the DSL block, which ends at 53.
            return(linePortIndex+get1021SDMinDsliIfIndex()-1);            
        }
        
        if( linePortIndex<1 || linePortIndex>48 )
            return(-1);
        return(linePortIndex+getMinDsliIfIndex(moduleId)-1);
    }

    public static final int
    getLinePortIndexByDsliIfIndex(int dsliIfIndex,int moduleId)
    {
        if(moduleId == 5) {
            if( dsliIfIndex<get1021SDMinDsliIfIndex()|| dsliIfIndex>get1021SDMaxDsliIfIndex() )
                return(-1);
            return(dsliIfIndex-get1021SDMinDsliIfIndex()+1);            
        }
        
        if( dsliIfIndex<getMinDsliIfIndex(moduleId)|| 
            dsliIfIndex>getMaxDsliIfIndex(moduleId) )
            return(-1);
        return(dsliIfIndex-getMinDsliIfIndex(moduleId)+1);
    }

    public static final int
    getDslfIfIndexByLinePortIndex(int linePortIndex,int moduleId)
    {
        if(moduleId == 5) {
            if( linePortIndex<1 || linePortIndex>48 )
                return(-1);
            return(linePortIndex+get1021SDMinDslfIfIndex()-1);            
        }
        
        if( linePortIndex<1 || linePortIndex>48 )
            return(-1);
        return(linePortIndex+getMinDslfIfIndex(moduleId)-1);
    }

    public static final int
    getLinePortIndexByDslfIfIndex(int dslfIfIndex,int moduleId)
    {
        if(moduleId == 5) {
            if( dslfIfIndex<get1021SDMinDslfIfIndex()|| dslfIfIndex>get1021SDMaxDslfIfIndex() )
                return(-1);
            return(dslfIfIndex-get1021SDMinDslfIfIndex()+1);            
        }
        
        if( dslfIfIndex<getMinDslfIfIndex(moduleId)|| 
            dslfIfIndex>getMaxDslfIfIndex(moduleId) )
            return(-1);
        return(dslfIfIndex-getMinDslfIfIndex(moduleId)+1);
    }

    public static final int
    getAtmIfIndexByLinePortIndex(int linePortIndex,int moduleId)
    {
        if(moduleId == 5) {
            if( linePortIndex<1 || linePortIndex>48 )
                return(-1);
            // Port 48 on module 5 gives 197, just below the AAL5 block that starts at 198.
            return(linePortIndex+get1021SDMinAtmIfIndex()-1);            
        }
        
        if( linePortIndex<1 || linePortIndex>48 )
            return(-1);
        return(linePortIndex+getMinAtmIfIndex(moduleId)-1);
    }

    public static final int
    getLinePortIndexByAtmIfIndex(int atmIfIndex,int moduleId)
    {
        if(moduleId == 5) {
            if( atmIfIndex<get1021SDMinAtmIfIndex()||
                atmIfIndex>get1021SDMaxAtmIfIndex() )
                return(-1);
            return(atmIfIndex-get1021SDMinAtmIfIndex()+1);            
        }
        
        if( atmIfIndex<getMinAtmIfIndex(moduleId)||
            atmIfIndex>getMaxAtmIfIndex(moduleId) )
            return(-1);
        return(atmIfIndex-getMinAtmIfIndex(moduleId)+1);
    }
    
    // Zero-pads the DSL ifIndex to ten digits and joins the character codes with dots
    public static final String
    getProfileIndexByLinePortIndex(int linePortIndex,int moduleId){
        // Checked first so that the DSL mapping below cannot return -1 and no minus sign enters
        // the padded string.
        if( linePortIndex<1 || linePortIndex>48 )
            return null;
        
        int dslIfIndex = getDslIfIndexByLinePortIndex(linePortIndex,moduleId);
        String ifIndexString = null;
        
        // Values below 10 get nine zeros and values 10 to 99 get eight, so both give ten
        // characters; the largest possible value is 53 (module 5, port 48), so three digits never
        // occur.
        if(dslIfIndex < 10){
            ifIndexString =  new StringBuffer().append("000000000").append(dslIfIndex).toString();    
        }
        else {
            ifIndexString =  new StringBuffer().append("00000000").append(dslIfIndex).toString();    
        }
        String profileIndex = null;
        // Each character becomes its numeric code: dslIfIndex 7 gives "0000000007", which becomes
        // "48.48.48.48.48.48.48.48.48.55".
        for(int i=0;i<ifIndexString.length();i++){
            char c = ifIndexString.charAt(i);
            // The first code starts the string and later codes are prefixed with a dot, so the
            // result has no leading or trailing dot.
            if(profileIndex == null)
                profileIndex = String.valueOf((int)c);
            else
                profileIndex = profileIndex + "." + String.valueOf((int)c);
        }
        
        return profileIndex;
    }
    
    
    public static int 
    getAmaIndexMargin(int moduleId){
        // This one-unit offset for module 5 shifts every block's start and end by one.
        if( moduleId == 5 )
            return 1;
        else
            return 0;
    }
    
    public static int 
    getMinDslIfIndex(int moduleId){
        // Gives 6 for module 5 and 5 for any other module.
        return AMAIndexUtil.getAmaIndexMargin(moduleId)+5;
    }
    
    public static int 
    get1021SDMinDslIfIndex(){
        return 6;
    }
    
    public static int 
    getMinDsliIfIndex( int moduleId )
    {
        // Starts one 48-port block after the DSL base: 53, or 54 for module 5.
        return( 48+5 + AMAIndexUtil.getAmaIndexMargin(moduleId) );    
    }
    
    // 1021
    public static int 
    get1021SDMinDsliIfIndex(){
        return 54;
    }
    
    public static int 
    getMinDslfIfIndex( int moduleId )
    {
        // Two blocks after the DSL base: 101, or 102 for module 5; ATM and AAL5 follow the same
        // 48-step pattern.
        return( 48*2+5 + AMAIndexUtil.getAmaIndexMargin(moduleId) );    
    }
    
    // 1021
    public static int 
    get1021SDMinDslfIfIndex(){
        return 102;
    }
    
    public static int 
    getMinAtmIfIndex( int moduleId )
    {
        return( 48*3+5 + AMAIndexUtil.getAmaIndexMargin(moduleId));    
    }
    // 1021
    public static int 
    get1021SDMinAtmIfIndex(){
        return 150;
    }
    
    public static int 
    getMinAal5IfIndex( int moduleId )
    {
        return( 48*4+5 + AMAIndexUtil.getAmaIndexMargin(moduleId));    
    }
    
    public static int 
    get1021SDMinAal5IfIndex(){
        return 198;
    }
        
    public static int 
    getMinEoaIfIndex( int moduleId )
    {
        // Not derived from 48: the EOA block starts at 582, after the widest AAL5 span, which ends
        // at 580 for margin 0.
        return( 582 + AMAIndexUtil.getAmaIndexMargin(moduleId));    
    }
    
    public static int 
    get1021SDMinEoaIfIndex(){
        return 583;
    }
        
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public static int 
    getMaxDslIfIndex( int moduleId  )
    {
        // Modules 7 and 8 keep 24 ports, so getMaxDslIfIndex(7) is 23+5=28; modules 9 and 10 keep
        // 16, giving 20; others keep 48, giving 52, or 53 for module 5.
        if(moduleId==7 || moduleId==8)
            return(48/2-1+AMAIndexUtil.getMinDslIfIndex( moduleId ));
        else if(moduleId == 9 || moduleId == 10)
            return(48/3-1+AMAIndexUtil.getMinDslIfIndex( moduleId ));
        return(48-1+AMAIndexUtil.getMinDslIfIndex( moduleId ));
    }
    // 1021
    public static int 
    get1021SDMaxDslIfIndex()
    {
        // Always 53, matching getMaxDslIfIndex(5).
        return(48-1+AMAIndexUtil.get1021SDMinDslIfIndex());
    }

    public static int 
    getMaxDsliIfIndex( int moduleId )
    {
        if(moduleId==7 || moduleId==8)
            return(48/2-1+AMAIndexUtil.getMinDsliIfIndex( moduleId ));
        else if(moduleId == 9 || moduleId == 10)
            return(48/3-1+AMAIndexUtil.getMinDsliIfIndex( moduleId ));
        return(48-1+AMAIndexUtil.getMinDsliIfIndex( moduleId ));
    }

    public static int 
    get1021SDMaxDsliIfIndex()
    {
        return(48-1+AMAIndexUtil.get1021SDMinDsliIfIndex());
    }

    public static int 
    getMaxDslfIfIndex( int moduleId )
    {
        if(moduleId==7 || moduleId==8)
            return(48/2-1+AMAIndexUtil.getMinDslfIfIndex( moduleId ));
        else if(moduleId == 9 || moduleId == 10)
            return(48/3-1+AMAIndexUtil.getMinDslfIfIndex( moduleId ));
        return(48-1+AMAIndexUtil.getMinDslfIfIndex( moduleId ));
    }

    public static int 
    get1021SDMaxDslfIfIndex(){
        return(48-1+AMAIndexUtil.get1021SDMinDslfIfIndex());
    }

    public static int 
    getMaxAtmIfIndex( int moduleId )
    {
        if(moduleId==7 || moduleId==8)
            return(48/2-1+AMAIndexUtil.getMinAtmIfIndex( moduleId ));
        else if(moduleId == 9 || moduleId == 10)
            return(48/3-1+AMAIndexUtil.getMinAtmIfIndex( moduleId ));
        return(48-1+AMAIndexUtil.getMinAtmIfIndex( moduleId ));
    }
    
    public static int 
    get1021SDMaxAtmIfIndex(){
        return(48-1+AMAIndexUtil.get1021SDMinAtmIfIndex());
    }
    
    public static int 
    getMaxAal5IfIndex( int moduleId )
    {
        // AAL5 reserves eight indexes per port, so for module 1 the block runs from 197 to
        // 383+197=580.
        if(moduleId==7 || moduleId==8)
            return(48/2*8-1+AMAIndexUtil.getMinAal5IfIndex( moduleId ));
        else if(moduleId == 9 || moduleId == 10)
            return(48/3*8-1+AMAIndexUtil.getMinAal5IfIndex( moduleId ));
        return(48*8-1+AMAIndexUtil.getMinAal5IfIndex( moduleId ));
    }

    public static int 
    get1021SDMaxAal5IfIndex(){
        // Gives 245, one index per port rather than the eight per port used by getMaxAal5IfIndex,
        // which gives 581 for module 5.
        return(48-1+AMAIndexUtil.get1021SDMinAal5IfIndex());
    }
    
    public static int 
    getMaxEoaIfIndex( int moduleId )
    {
        if(moduleId==7 || moduleId==8)
            return(48/2*8-1+AMAIndexUtil.getMinEoaIfIndex( moduleId ));
        else if(moduleId == 9 || moduleId == 10)
            return(48/3*8-1+AMAIndexUtil.getMinEoaIfIndex( moduleId ));
        // For module 1 the EOA block runs from 582 to 965; for modules 9 and 10 it ends 127 after
        // its start.
        return(48*8-1+AMAIndexUtil.getMinEoaIfIndex( moduleId ));
    }
    
    public static int 
    get1021SDMaxEoaIfIndex(){
        // Gives 630, one index per port above the base of 583.
        return(48-1+AMAIndexUtil.get1021SDMinEoaIfIndex());
    }
    
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public static void
    main( String[] args )
    {
        
        // Prints the profile index for each of module 5's 48 ports; port 1 maps to dslIfIndex 6,
        // so its line ends in "48.54".
        int moduleId = 5;
        for(int i=1;i<=48;i++){
            System.out.println(new StringBuffer().append(i).append(": ")
                                            .append(getProfileIndexByLinePortIndex(i,moduleId)).toString());
        }
        
    }
}
