/*
 * Carries scanner settings for the native scan calls: mode, borders, resolution, per-channel
 * colour tuning, compression, trimming and negative-film options. Every field is an int that
 * defaults to 0. Only setModeDpiBright and setWZ assign fields here, so the others stay 0 unless
 * code in this package sets them. scan_mode, top and left are public as well.
 */
package org.zenbetia.com.tools;

public class Scan_Para {

	 // 扫描模式
    public int scan_mode;
    // 边界参数
    public int top;
    public int left;
    int bottom;
    int right; 
    // 分辨率
    int resolution;
    int scan_size;     
    // 图像色彩参数
    int brightness ;      
    
    int contrast;         
    int gamma;
    int highlight;      
    int shadow;

    int Rbrightness  ;      
    
    int Rcontrast;         
    int Rgamma;
    int Rhighlight;     
    int Rshadow;
    
    int Gbrightness ;      
    
    int Gcontrast ;         
    int Ggamma ;
    int Ghighlight ;     
    int Gshadow ;
    
    int Bbrightness ;      
    
    int Bcontrast ;         
    int Bgamma ;
    int Bhighlight ;     
    int Bshadow ;
    
    int halftone_pattern; 
    int delay ; 

    // 压缩类型
    int compress ;        
    // 裁切参数
    int trimedge ;    
    int deskew ;          
    int scanpage;
    int autoscan;
    int ADF;    
    int qualityscan;      
    int BWthreshold;        
    int filter ;                  
    // 负片参数
    int inversion  ;    
    int colormatch ;      
    int channel ;
    int papertype;   
    int exposure ;
    int method ;
    public void setModeDpiBright(int scanMode,int dpi,int bri)
    { 
    	this.scan_mode=scanMode;
    	this.resolution=dpi;
    	this.brightness=bri;
    }
    
    /**
     * Parameters come in top, left, right, bottom order, which differs from the field order, so
     * callers must pass right before bottom.
     */
    public void setWZ(int newTop,int newLeft,int newRight,int newBottom)
    { 
    	this.top=newTop;
    	this.left=newLeft;
    	this.bottom=newBottom;
    	this.right=newRight;
    }
}
